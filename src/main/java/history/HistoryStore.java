package history;

import values.OperandSource;

/**
 * A command that a history part runs; buttons take it as their operand source.
 */
public interface HistoryStore extends OperandSource {
}
