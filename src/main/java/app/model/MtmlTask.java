/*
 * Maps each of the two task constants to two strings: a lowercase key and an uppercase use-case
 * label.
 */
package app.model;

import app.errors.UnsupportedCaseException;

public enum MtmlTask {
  MTML_INTEGRITY_DETECT,
  MTML_APP_EVENT_PREDICTION;
  
  public final String toKey() {
    String str;
    switch (this) {
      
      // Reached only by a constant with no case here; it throws UnsupportedCaseException instead
      // of returning null.
      default:
        throw new UnsupportedCaseException();
        
      case MTML_APP_EVENT_PREDICTION:
        // For example, MTML_APP_EVENT_PREDICTION.toKey() returns "app_event_pred".
        str = "app_event_pred";
        break;
        
      case MTML_INTEGRITY_DETECT:
        str = "integrity_detect";
        break;
    }
    
    return str;
  }
  
  public final String toUseCase() {
    String str;
    switch (this) {
      
      default:
        throw new UnsupportedCaseException();
        
      case MTML_APP_EVENT_PREDICTION:
        str = "MTML_APP_EVENT_PRED";
        break;
        
      case MTML_INTEGRITY_DETECT:
        str = "MTML_INTEGRITY_DETECT";
        break;
        
    }
    
    return str;
  }
}
