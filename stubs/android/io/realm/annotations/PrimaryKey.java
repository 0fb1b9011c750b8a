// Stand-in for io.realm.annotations.PrimaryKey: Realm's native library does not load off-device, so the
// in-memory Realm reads this by reflection; an object with the same key replaces the stored one.
package io.realm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
}
