package layout;

/** The kind of resource a load is for; it sets the base of the load's queue position. */
public enum ResourceCategory {
    System,
    UserData,
    Sampled,
    Unsampled
}
