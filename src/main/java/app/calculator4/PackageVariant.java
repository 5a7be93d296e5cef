/*
 * Describes the installed package variant: whether it is the free one, and the package names of
 * both variants.
 */
package app.calculator4;

public interface PackageVariant {

    void initialize();

    String getPaidPackageName();

    boolean isFreeVariant();

    String getFreePackageName();
}
