package model.types;

/** A type as declared in Kotlin source. */
public interface KotlinType {
}
