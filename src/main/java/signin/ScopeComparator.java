/*
 * Orders Scope objects by the natural string order of their scope URIs; passing a non-Scope throws
 * ClassCastException.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope otherScope = (Scope) second;
        return scope.getScopeUri().compareTo(otherScope.getScopeUri());
    }

}
