// Stand-in for io.realm.annotations.PrimaryKey: Realm's native library cannot load off-device, so the
// in-memory Realm of this stand-in reads this annotation by reflection to key the stored objects.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a stored object; storing another object with the same
 * value replaces the first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
