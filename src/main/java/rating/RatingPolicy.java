package rating;

import migration.DataMigration;

/** The startup step that may show the rating prompt (see {@link DataMigration}). */
public interface RatingPolicy extends DataMigration {
}
