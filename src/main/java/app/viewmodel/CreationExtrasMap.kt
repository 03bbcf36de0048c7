/*
 * Copies another extras' entries at construction and serves lookups from that map.
 */
package app.viewmodel

class CreationExtrasMap(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun get(key: CreationExtrasKey): Any? = map[key]

}
