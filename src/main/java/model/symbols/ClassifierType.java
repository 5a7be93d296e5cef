package model.symbols;

import model.types.KotlinType;

/** A type that names a classifier. */
public interface ClassifierType extends KotlinType {

    Classifier getClassifier();
}
