/*
 * Describes one model: name, URL, checksum, version and weights are fixed at construction, while
 * callback, cacheFile and parent stay null until assigned.
 */
package app.model;

import java.io.File;

public final class ModelConfig {
  public Runnable callback;
  public File cacheFile;
  public final String checksum;

  public final String name;

  public Model parent;

  public final String url;

  public final int version;

  public final float[] weights;

  public ModelConfig(String name, String url, String checksum, int version, float[] weights ) {
    this.name     = name;
    this.url      = url;
    this.checksum = checksum;
    this.version  = version;
    this.weights  = weights;
  }
}
