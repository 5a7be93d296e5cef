package model.symbols;

/** What a class type refers to: a class or a type parameter. */
public interface Classifier {
}
