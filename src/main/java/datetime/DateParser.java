package datetime;

import time.Timestamp;

/**
 * Reads stored dates and gives the current one.
 */
public interface DateParser {
    Timestamp parse(String text);

    Timestamp now();
}
