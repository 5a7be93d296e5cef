package types;

/** Where a symbol is declared. */
public interface Declaration {
}
