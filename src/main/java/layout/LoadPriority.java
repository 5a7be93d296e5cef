package layout;

/** How soon a resource load should run; Immediate goes first, the others add a growing delay. */
public enum LoadPriority {
    Immediate,
    Low,
    Medium,
    High,
    Critical
}
