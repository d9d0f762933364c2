package results;

import functions.Mapper;

/**
 * A function of one argument under another name.
 */
public interface ResultListener extends Mapper {
}
