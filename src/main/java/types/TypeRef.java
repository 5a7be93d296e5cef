package types;

import model.types.KotlinType;

/** A reference to a type, as a member or parameter declares it. */
public interface TypeRef extends KotlinType {
}
