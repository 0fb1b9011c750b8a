// Stand-in for io.realm.OrderedRealmCollection: Realm's native library does not load off-device, so the
// in-memory Realm's collections are plain lists.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
