/*
 * Name-based lookup contract over a scope's properties, functions and fields, plus the set of
 * names for each kind. EmptyMemberScope is a shared singleton that finds nothing.
 */
package app.scope;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import model.names.Name;
import model.symbols.ClassifierAlias;
import model.symbols.ConstructorSymbol;
import model.symbols.TypeAliasSymbol;

public interface MemberScope {
    /**
     * Returns one property, or null when the name is absent.
     */
    public ClassifierAlias getProperty(Name name);

    Set<Name> getFunctionNames();

    /**
     * A single name can map to several functions, so the result is a collection.
     */
    Collection<TypeAliasSymbol> getFunctions(Name name);

    ConstructorSymbol getField(Name name);

    Set<Name> getPropertyNames();

    Set<Name> getFieldNames();

    public final class EmptyMemberScope implements MemberScope {
        /**
         * The one shared instance; it holds no state, so it can serve every caller.
         */
        public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

        @Override
        public ClassifierAlias getProperty(Name name) {
            // A null name is still rejected even though the answer would be null anyway.
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set getFunctionNames() {
            // Returns the shared immutable empty set instead of a new collection on each call.
            return EmptySet.INSTANCE;
        }

        @Override
        public Collection getFunctions(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return EmptyList.INSTANCE;
        }

        @Override
        public ConstructorSymbol getField(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set getPropertyNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public Set getFieldNames() {
            return EmptySet.INSTANCE;
        }
    }
}
