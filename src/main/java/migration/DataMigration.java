package migration;

/** A one-time step run at startup when its condition holds, such as showing a screen after an upgrade. */
public interface DataMigration {

    boolean shouldExecute();

    void execute();
}
