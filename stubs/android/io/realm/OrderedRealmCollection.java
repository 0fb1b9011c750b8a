// Stand-in for io.realm.OrderedRealmCollection: Realm's native library cannot load off-device, so this
// in-memory stand-in's collections are plain Java lists.
package io.realm;

import java.util.List;

/**
 * An ordered collection of stored objects.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
