/*
 * Describes one component: an optional name, the interface types it provides, its dependencies,
 * integer instantiation and type codes, the factory that yields it, and the interfaces it exports.
 * requiredType and requiredClass start builders from a single type with no extra types.
 * createComponent builds a finished definition around an existing object. toString prints
 * interfaces, instantiation code, type and dependencies for diagnostics.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final ComponentFactory factory;
    public final Set exportedInterfaces;

    public ComponentDefinition(String str, Set set, Set set2, int i, int i2, ComponentFactory componentFactory, Set set3) {
        this.name = str;
        // Collections.unmodifiableSet wraps rather than copies. Callers cannot change these sets
        // through this object, but later changes to the passed sets would still show here.
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = i;
        this.componentType = i2;
        this.factory = componentFactory;
        this.exportedInterfaces = Collections.unmodifiableSet(set3);
    }


    public static ComponentBuilder requiredType(QualifiedType qualifiedType) {
        return new ComponentBuilder(qualifiedType, new QualifiedType[0]);
    }

    public static ComponentBuilder requiredClass(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    /**
     * The main class and every extra class become provided interfaces. Because a HashSet is used,
     * passing the same class twice counts once. For example, (obj, A.class, B.class, A.class)
     * yields the two interfaces A and B.
     */
    public static ComponentDefinition createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet interfaceSet = new HashSet<>();
        HashSet dependencySet = new HashSet<>();
        HashSet hashSet = new HashSet<>();
        interfaceSet.add(QualifiedType.of(cls));
        for (Class cls2 : clsArr) {
            // A null entry in the varargs fails here with the message "Null interface" before any
            // definition is built.
            Checks.notNull(cls2, "Null interface");
            interfaceSet.add(QualifiedType.of(cls2));
        }

        // The factory wraps the given object. Code 1 selects its mode.
        InstanceFactory instanceFactory = new InstanceFactory(obj, 1);

        // Fresh copies of the sets are passed, so the unmodifiable views in the new definition are
        // not tied to any set a caller holds. Name is null and both codes are 0.
        return new ComponentDefinition(null, new HashSet<>(interfaceSet), new HashSet<>(dependencySet), 0, 0, instanceFactory, hashSet);

    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

}
