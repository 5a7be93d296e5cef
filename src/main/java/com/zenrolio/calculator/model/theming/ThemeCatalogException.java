/*
 * A checked exception for theme catalog errors whose wrapping form adds the cause's text to the
 * message.
 */
package com.zenrolio.calculator.model.theming;

import util.Strings;

public class ThemeCatalogException extends Exception{
    public ThemeCatalogException(String s){
        super(s);
    }

    public ThemeCatalogException(String s, Throwable e){
        super(Strings.concat(s,". ", e.toString()),e);
    }
}
