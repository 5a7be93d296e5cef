/*
 * Common display state: error, fraction and empty flags and the shown sign.
 */
package app.fraction;

public interface DisplayValue {

    boolean isError();

    boolean isFraction();

    boolean isEmpty();

    String getSign2();

}
