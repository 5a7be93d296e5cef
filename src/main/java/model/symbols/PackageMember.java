/*
 * Something named that reports its package and simple name.
 */
package model.symbols;

import names.Name;
import names.PackageName;

public interface PackageMember extends Named {
    PackageName getPackageFqName();

    Name getSimpleName();
}
