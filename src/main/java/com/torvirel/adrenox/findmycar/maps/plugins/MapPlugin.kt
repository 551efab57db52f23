package com.torvirel.adrenox.findmycar.maps.plugins

import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.camera.CameraPosition
import com.evtetro.sdk.maps.geometry.LatLng

/**
 * Keeps a map and the position to show on it; moveCamera centres the map there at the kept zoom.
 */
class MapPlugin(@JvmField val map: EvtetroMap, @JvmField var position: LatLng, @JvmField var zoom: Double) {
    companion object {
        @JvmStatic
        fun moveCamera(plugin: MapPlugin) {
            plugin.map.moveCamera { CameraPosition(plugin.position, plugin.zoom, 0.0, 0.0, null) }
        }
    }
}
