/*
 * Precomputes name-keyed lookup maps over a class descriptor's members and answers MemberScope
 * queries from them. The constructor groups the descriptor's properties, as TypeAliasSymbol
 * entries passed through ObjectMethodFilter, into per-name lists. It indexes the descriptor's
 * functions, as ConstructorSymbol entries, one per name, and builds a third map that getProperty
 * reads. getFunctionNames and getFieldNames re-filter jClass on every call instead of reading the
 * maps. ObjectMethodFilter applies memberFilter and also hides interface equals, hashCode and
 * toString.
 */
package app.scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import model.names.FqName;
import model.names.Name;
import model.symbols.ClassDescriptor;
import model.symbols.Classifier;
import model.symbols.ClassifierAlias;
import model.symbols.ClassifierSymbol;
import model.symbols.ClassifierType;
import model.symbols.ConstructorSymbol;
import model.symbols.ParameterSymbol;
import model.symbols.TypeAliasSymbol;
import model.types.KotlinType;

public final class LazyClassMemberScope implements MemberScope {

    /**
     * The source of all members; the two name-set methods read it again after construction.
     */
    public final ClassDescriptor jClass;
    /**
     * Decides which members are visible at all. ObjectMethodFilter calls it first, so anything it
     * rejects is hidden everywhere.
     */
    public final Function1<ClassifierSymbol, Boolean> memberFilter;
    /**
     * Maps a Name to the list of same-named TypeAliasSymbol entries, in the order the descriptor
     * returned them.
     */
    public final LinkedHashMap functionsByName;
    /**
     * Maps a Name to a single ConstructorSymbol; when names repeat, the last one wins.
     */
    public final LinkedHashMap fieldsByName;
    public final LinkedHashMap propertiesByName;
    /**
     * A single instance serves both the constructor and getFunctionNames, so both apply identical
     * rules.
     */
    public final ObjectMethodFilter objectMethodFilter;

    public LazyClassMemberScope(ClassDescriptor jClass,
                                Function1<? super ClassifierSymbol, Boolean> memberFilter) {

        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(memberFilter, "memberFilter");
        this.jClass = jClass;
        this.memberFilter = (Function1<ClassifierSymbol, Boolean>) memberFilter;

        // The filter is an inner class that reads memberFilter through this instance. memberFilter
        // is assigned just above, before the filter is ever invoked.
        ObjectMethodFilter predicate = new ObjectMethodFilter();
        this.objectMethodFilter = predicate;

        // The sequence is lazy, so the filter runs only while the loop below iterates.
        Sequence visiblePropertyMethods
                = SequencesKt.filter(CollectionsKt.asSequence((Iterable) jClass.getProperties()), predicate);

        var mapISymbolToLListISymbol = new LinkedHashMap();
        Iterator iterator3 = visiblePropertyMethods.iterator();

        Object method;
        while (iterator3.hasNext()) {
            method = iterator3.next();
            var visibleMethod = method;
            var propertyName = ((TypeAliasSymbol) visibleMethod).getName();

            // Get or create the bucket: two members named foo, such as foo() and foo(Int), end up
            // in one list under foo.
            List methods = (List) mapISymbolToLListISymbol.get(propertyName);
            if (methods == null) {
                methods = new ArrayList();
                mapISymbolToLListISymbol.put(propertyName, methods);
            }

            methods.add(visibleMethod);
        }

        this.functionsByName = mapISymbolToLListISymbol;
        Sequence functions
                = SequencesKt.filter(CollectionsKt.asSequence((Iterable) jClass.getFunctions()), this.memberFilter);
        var fieldsMap = new LinkedHashMap();
        Iterator fieldIterator = functions.iterator();
        while (fieldIterator.hasNext()) {
            method = fieldIterator.next();
            ConstructorSymbol field = (ConstructorSymbol) method;
            // put() replaces any earlier entry with the same name, so only the last same-named
            // function is reachable through getField.
            fieldsMap.put(field.getName(), method);
        }

        this.fieldsByName = fieldsMap;
        // release() runs only after both scans of jClass above.
        jClass.release();
        Function1<ClassifierSymbol, Boolean> filter = this.memberFilter;
        ArrayList visibleProperties = new ArrayList();
        Iterator elementIterator = EmptyIterator.INSTANCE;

        while (elementIterator.hasNext()) {
            Object element = elementIterator.next();
            Boolean aBoolean = (Boolean) ((Function1) filter).invoke(element);
            if (aBoolean) {
                visibleProperties.add(element);
            }
        }

        // The map is sized from the list size. mapCapacity turns an expected count into a capacity
        // that allows for the load factor, and anything under 16 is raised to 16, so 0 items gives
        // 16 and 20 items gives 27.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleProperties, 10);
        int mapCapacity = MapsKt.mapCapacity(size);
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap propertiesMap = new LinkedHashMap(capacity);

        Iterator entity = visibleProperties.iterator();
        Object element2;
        while (entity.hasNext()) {
            element2 = entity.next();
            ClassifierAlias property = (ClassifierAlias) element2;
            Name propertyName = property.getName();
            // Keyed by property name, so a later duplicate replaces an earlier one.
            propertiesMap.put(propertyName, element2);
        }

        this.propertiesByName = propertiesMap;
    }

    @Override
    public final ClassifierAlias getProperty(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Returns null when no property of that name was indexed.
        return (ClassifierAlias) this.propertiesByName.get(name);
    }

    @Override
    public final Set<Name> getFunctionNames() {
        // Rebuilt on every call from jClass with the same ObjectMethodFilter, so the names match
        // the keys of functionsByName as long as the members are unchanged.
        Sequence visibleProperties
                = SequencesKt.filter(CollectionsKt.asSequence((Iterable) this.jClass.getProperties()), this.objectMethodFilter);

        LinkedHashSet<Name> result = new LinkedHashSet<>();
        Iterator iterator2 = visibleProperties.iterator();

        Object property;
        while (iterator2.hasNext()) {
            property = iterator2.next();
            TypeAliasSymbol visibleProperty = (TypeAliasSymbol) property;
            result.add(visibleProperty.getName());
        }

        return result;
    }

    @Override
    public final Collection getFunctions(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List aliases = (List) this.functionsByName.get(name);
        // An absent name yields the shared empty list instead of null, so callers can iterate the
        // result directly.
        if (aliases == null) {
            aliases = (List) EmptyList.INSTANCE;
        }
        return aliases;
    }

    @Override
    public final ConstructorSymbol getField(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Returns null when no function of that name passed memberFilter.
        return (ConstructorSymbol) this.fieldsByName.get(name);
    }

    @Override
    public final Set<Name> getPropertyNames() {
        // This is the map's live key view, so removing a name from it removes the entry from
        // propertiesByName.
        return this.propertiesByName.keySet();
    }

    @Override
    public final Set<Name> getFieldNames() {
        // Rescans using memberFilter only; the ObjectMethodFilter rules do not apply here.
        Sequence variables
                = SequencesKt.filter(CollectionsKt.asSequence((Iterable) this.jClass.getFunctions()), this.memberFilter);
        LinkedHashSet<Name> result = new LinkedHashSet<>();
        Iterator iterator2 = variables.iterator();

        Object variable;
        while (iterator2.hasNext()) {
            variable = iterator2.next();
            ConstructorSymbol visibleVariable = (ConstructorSymbol) variable;
            result.add(visibleVariable.getName());
        }

        return result;
    }

    // Hides toString()/hashCode() without parameters and equals(Object) declared on interfaces.
    private final class ObjectMethodFilter extends Lambda implements Function1 {

        ObjectMethodFilter() {
            super(1);
        }

        @Override
        public final Object invoke(Object arg) {
            // A member is first checked against memberFilter. The extra checks apply only when the
            // member's default type's class is an interface; members of classes pass unchanged.
            var property = (TypeAliasSymbol) arg;
            Intrinsics.checkNotNullParameter(property, "m");
            Function1<ClassifierSymbol, Boolean> predicate = LazyClassMemberScope.this.memberFilter;
            if (!predicate.invoke(property).booleanValue()) {
                return false;
            }

            if (property.getDefaultType().klass.isInterface()) {
                switch (property.getName().asString()) {
                    case "equals": {
                        // singleOrNull gives null for zero or several arguments, so equals() and
                        // equals(a, b) are kept. Only a one-argument equals whose type is the
                        // class java.lang.Object is hidden; equals(String) stays.
                        ParameterSymbol parameter = (ParameterSymbol) CollectionsKt.singleOrNull(property.getArguments());
                        KotlinType type = parameter == null ? null : parameter.getType();
                        ClassifierType classifierType = type instanceof ClassifierType ? (ClassifierType) type : null;
                        if (classifierType == null) {
                            break;
                        }
                        Classifier classifier = classifierType.getClassifier();
                        if (classifier instanceof ClassDescriptor) {
                            FqName fqName = ((ClassDescriptor) classifier).getFqName();
                            if (fqName != null && Intrinsics.areEqual(fqName.asString(), "java.lang.Object")) {
                                return false;
                            }
                        }
                        break;
                    }
                    case "hashCode":
                    case "toString":
                        // Only the no-argument forms are hidden, so toString(int) or
                        // hashCode(seed) stay visible.
                        if (property.getArguments().isEmpty()) {
                            return false;
                        }
                        break;
                    default:
                        break;
                }
            }

            return true;
        }
    }
}
