/*
 * Tracks transport adapters, found devices and the list of supported transport ids, and reports
 * scan results and new devices as local broadcasts. A second constructor reuses the same untyped
 * fields to build a view model on first access and cache it. The singleton from getInstance uses
 * the first constructor, which fills the fields with a name-to-device map, a found-device list,
 * the supported id list and an id-to-adapter cache, then calls validateTransports. startScan gets
 * the adapter for id 1 through getTransportAdapter and starts it. The Delegate callbacks
 * onDeviceFound and onScanComplete update the shared map and list and send broadcasts.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.util.Size
import java.text.Bidi
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import uk.co.galnorio.thermalib.Device
import uk.co.galnorio.thermalib.ThermaLib
import uk.co.galnorio.thermalib.ThermaLibException
import uk.co.galnorio.thermalib.TransportAdapter

/**
 * ThermaLib's transport manager: it keeps the supported transports with their adapters and the
 * devices they found, and reports to the app through local broadcasts.
 */
class TransportManager : TransportAdapter.Delegate {

    /**
     * Only read by the first constructor's when, whose single else branch runs for every value.
     */
    val kind: Byte

    // The following slots hold different values depending on kind.
    @JvmField
    var context: Any? = null

    /**
     * First constructor: a ConcurrentHashMap from device identifier to device, written by
     * onDeviceFound and read by getNamedCache. Second constructor: the function that produces the
     * ViewModelStore.
     */
    @JvmField
    var listeners: Any? = null

    /**
     * First constructor: the list of devices found so far; onDeviceFound uses it to skip repeats.
     * Second constructor: the factory producer.
     */
    @JvmField
    var pendingResults: Any? = null

    /**
     * First constructor: the ids of supported transports, which validateTransports and
     * setTransports replace with new lists. Second constructor: the extras producer.
     */
    @JvmField
    var transports: Any? = null

    /**
     * First constructor: a cache from transport id to adapter, where an entry may hold null.
     * Second constructor: starts empty and later holds the cached view model.
     */
    @JvmField
    var receivers: Any? = null

    /**
     * Any context that reaches the broadcast calls is cast to Context, so only instances built
     * here can send broadcasts.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (this.kind.toInt()) {
            else -> {
                this.listeners = ConcurrentHashMap<Any, Any>()
                this.pendingResults = CopyOnWriteArrayList<Any>()
                this.transports = Arrays.asList<Int>(
                    0x00000001, 0x00000080
                )
                this.receivers = HashMap<Int, TransportAdapter?>()
                this.context = context
                // Runs after all the fields are set, because it reads transports and creates
                // adapters that use context. With the starting list, id 0x80 matches no branch in
                // getTransportAdapter, so it is removed here.
                this.validateTransports()
            }
        }

    }

    /**
     * Holds the class and the three producers for the value getter, and leaves receivers null
     * until the first access.
     */
    constructor(modelClass: Any?, storeProducer: Function0<*>, factoryProducer: Function0<*>, extrasProducer: Function0<*>, kind: Byte) {
        this.kind = kind
        this.context = modelClass
        this.listeners = storeProducer
        this.pendingResults = factoryProducer
        this.transports = extrasProducer
    }

    /**
     * Creates the view model on first access and caches it.
     */
    val value: Any?
        get() {
            // A non-null receivers means the model already exists, so later accesses skip the
            // producers.
            val cached = receivers as ViewModel?
            if (cached == null) {
                // Each producer runs once per creation attempt, and runs again if the attempt
                // throws.
                val store = (listeners as Function0<*>).invoke() as ViewModelStore
                val factory = (pendingResults as Function0<*>).invoke() as ViewModelProvider.Factory
                val extras = (transports as Function0<*>).invoke() as CreationExtras
                val provider = ModelProvider(store, factory, extras)
                val modelClass = context as KClass<*>
                val name = modelClass.qualifiedName
                if (name != null) {
                    // The key joins a fixed prefix with the class's qualified name, so each model
                    // class gets its own entry in the store.
                    receivers = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
                    return receivers
                }
                // Reached when qualifiedName is null, which happens for local and anonymous
                // classes.
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            return cached
        }

    companion object {

        private var instance: TransportManager? = null


        @JvmStatic
        fun getInstance(context: Context?): TransportManager {
            // Locking on the class object keeps two threads from both seeing null and building two
            // instances.
            synchronized(TransportManager::class.java) {
                if (instance == null) {
                    // A null context is rejected only before the instance exists; later calls
                    // ignore the argument.
                    if (context == null) {
                        throw IllegalArgumentException("Context is null")
                    }
                    // Keeping the application context, not the caller's, lets the singleton
                    // outlive any one component.
                    instance = TransportManager(context.applicationContext, 0)
                    android.util.Log.i("Thermalib", "Version 3.0.2")
                }
                return instance!!
            }
        }

    }

    /**
     * Adapters are created only for transport ids in the supported list, and the result is stored
     * in receivers. A stored null is looked up and attempted again on the next call. A ThermaLibException during
     * creation is logged and gives null.
     */
    fun getTransportAdapter(transport : Int): TransportAdapter? {
        // see if we already have a cached transport adapter
        var transportAdapter : TransportAdapter? = (receivers as HashMap<Int, TransportAdapter?>)[transport]
        // if we don't and they are supported then try to create one
        if (transportAdapter == null && (transports as List<Int>).contains(transport)) {
            // A ThermaLibException from an adapter constructor is caught. Other exceptions reach
            // the caller.
            try {
                when (transport) {
                    0x00000001 -> transportAdapter = CompatBleScanner(
                        context as Context, this as TransportManager
                    )
                    0x00000002 -> synchronized(TransportAdapter::class.java) {
                        transportAdapter = null
                    }

                }
            }catch (e: ThermaLibException) {
                Log.e("ThermaLib", "COULD NOT CREATE TRANSPORT ADAPTER FOR: " + DeviceUtils.transportName(transport) + ": " + e.message )
                transportAdapter = null
            }
        }
        // The result is stored even when it is null, so the map also records which ids failed.
        if (transportAdapter==null)
            Log.e("ThermaLib","Transport cannot be supported: "+ DeviceUtils.transportName(transport))
        (receivers as HashMap<Int, TransportAdapter?>)[transport] = transportAdapter
        return transportAdapter
    }
    fun validateTransports() {
        // iterate through transports and see if we can really support
        // them all - and remove any we can't
        var newCan : ArrayList<Int> = ArrayList<Int>()
        for (suspect in transports as  List<Int>) {
            // The loop reads transports while validateTransports builds newCan, and only replaces
            // the list after the loop ends. For example, with [1, 0x80] where only id 1 gets an
            // adapter, newCan becomes [1] and the log reports 1 unsupported transport.
            val supported = (transports as List<Int>).contains(suspect) && getTransportAdapter(suspect) != null
            if (!supported) {
                Log.e("ThermaLib", "Couldn't get transport adapter for " + DeviceUtils.transportName(suspect))
            } else {
                Log.d("ThermaLib", "Transport added: " + DeviceUtils.transportName(suspect))
                newCan.add(suspect)
            }
        }
        // When every id is supported, the list object is left as it is.
        if (newCan.size != (transports as List<Int>).size) {
            Log.e("ThermaLib",String.format("%d requested transports cannot be supported", (transports as List<Int>).size - newCan.size))
            transports = (newCan as List<Int>)
        }
    }

    /**
     * Looks up an entry by name; an empty name yields null.
     */
    fun getNamedCache(nameCache: String): SensorDevice? {
        // Blocks the empty key before the map lookup.
        if (nameCache == "") return null
        return (listeners as ConcurrentHashMap<String?, SensorDevice?>)[nameCache]
    }

    /**
     * Returns the named entry, but only when type is 1.
     */
    fun getNamedCacheForType(type: Int, nameCache: String): SensorDevice? {
        // Looks the name up twice, once to check for an entry and once to return it. An empty name
        // or any type other than 1 gives null.
        if (nameCache.isNotEmpty()) {
            // get the known entry for this name
            if (getNamedCache(nameCache) != null) {
                if (1 == type) {
                    return getNamedCache(nameCache)
                }
            }
        }
        return null
    }

    /**
     * call to start a scan
     **/
    fun startScan(): Boolean {
        var ret = true
        // Only transport id 1 is scanned. Scanning stops here with false if that adapter could not
        // be created.
        val adapter :TransportAdapter?= getTransportAdapter(0x00000001)
        if (adapter==null){
            android.util.Log.d("ThermaLib", "Null TransportAdapter")
            return false
        }
        // Failures are reported through the adapter's own delegate, not straight to this object.
        val tm = adapter.delegate
        val transport = adapter.transportType
        Log.d("TransportAdapter", "startScanForDevices: " + DeviceUtils.transportName((transport).toInt()))
        // The found-device list is cleared only when no scan is running, so a scan in progress
        // keeps its results.
        if (!adapter.isScanning()) adapter.foundDevices.clear()
        if (!adapter.isServiceConnected()) {
            Log.e("TransportAdapter","Scan error, service (" + DeviceUtils.transportName(transport.toInt()) + ") not connected.")
            val scanErrorCode = ThermaLib.ScanResult.FAILURE_SERVICE_NOT_CONNECTED
            // Only the not-connected failure adjusts the adapter's results before reporting. The
            // in-progress case below reports without changing them.
            adapter.adjustScanResults(scanErrorCode, null)
            tm.onScanComplete(adapter, scanErrorCode, null)
            ret = false
        } else if (adapter.isScanning()) {
            Log.e("TransportAdapter",
                "Scan error, Already scanning for service: " + DeviceUtils.transportName(transport.toInt()))
            val scanErrorCode = ThermaLib.ScanResult.FAILURE_SCAN_IN_PROGRESS
            tm.onScanComplete(adapter, scanErrorCode, null)
            ret = false
        } else {
            Log.d("TransportAdapter",
                "Scan started for " + DeviceUtils.transportName(transport.toInt()))
            // Handler() with no arguments binds to the calling thread's Looper, so startScan must
            // be called on a thread that has one.
            val handler = Handler()
            adapter.scanHandler = handler
            // The timeout task is posted before beginScan, so it still runs 15000 ms later even if
            // the scan never reports back.
            handler.postDelayed(adapter.scanTimeoutTask, 15000L)
            adapter.beginScan()
        }
        Log.d("ThermaLib", "Scan started with response = $ret")
        return ret
    }

    /**
     * Works out which ids to drop and which to add, rather than replacing the list outright. For
     * example, with current [1] and new [0x80, 5], 1 is dropped, 0x80 is added, 5 is logged and
     * ignored, and the result [0x80] is then validated.
     */
    fun setTransports(newTransports: List<Int>) {
        val droppedtransports = ArrayList<Int>()
        for (transport in (transports as List<Int>)) {
            if (!newTransports.contains(transport)) {
                droppedtransports.add(transport)
            }
        }
        val addedTransports = ArrayList<Int?>()
        // An id not yet in the list is added once for each time it appears in newTransports.
        for (i in newTransports) {
            if (!(transports as List<Int>).contains(i)) {
                if (Arrays.asList<Int>(
                        0x00000001, 0x00000080
                    ).contains(i)
                ) {
                    addedTransports.add(i)
                } else {
                    Log.e("ThermaLib", "Attempt to add disallowed transport $i was ignored")
                }
            }
        }
        val updated = ArrayList<Int>(transports as MutableList<out Int>)
        updated.removeAll(droppedtransports)
        updated.addAll(addedTransports as MutableList<out Int>)
        transports = updated
        validateTransports()
    }

    override fun onScanComplete(
        adapter: TransportAdapter,
        scanErrorCode: ThermaLib.ScanResult,
        devices: Collection<Device>?
    ) {
        val transport = adapter.transportType
        val count = devices?.size ?: 0
        // ScanResult is compared by identity, so only the SUCCESS constant counts as success.
        val success = scanErrorCode === ThermaLib.ScanResult.SUCCESS
        var message: String? = null
        if (!success) {
            message = "Scan failed: " + scanErrorCode.description
        }
        // A null devices collection is sent as a count of 0, and the message stays null on
        // success.
        val sendIntent = Intent("uk.co.galnorio.thermalib.dscncmplt")
            .putExtra("uk.co.galnorio.thermalib.dtrntyp", (transport).toInt())
            .putExtra("uk.co.galnorio.thermalib.dcount", count)
            .putExtra("uk.co.galnorio.thermalib.dscnerrnum", scanErrorCode)
            .putExtra("uk.co.galnorio.thermalib.dmsg", message)
        // Results go out as a local broadcast.
        LocalBroadcastManager.getInstance(context as Context).sendBroadcast(sendIntent)
    }

    /**
     * A device is listed and announced once; finding it again changes nothing here.
     */
    override fun onDeviceFound(transportAdapter: TransportAdapter, d: Device) {
        // contains uses Device equality, so an equal device found again adds no entry and sends no
        // broadcast. A different device with the same identifier replaces the earlier map entry.
        val devices = pendingResults as CopyOnWriteArrayList<Device>
        if (!devices.contains(d)) {
            devices.add(d)
            (listeners as ConcurrentHashMap<String, Device>)[d.identifier] = d
            val intent = Intent("uk.co.galnorio.thermalib.dnew")
                .putExtra("uk.co.galnorio.thermalib.daddr", d.identifier)
                .putExtra("uk.co.galnorio.thermalib.dtrntyp", d.transportType)
            LocalBroadcastManager.getInstance(context as Context).sendBroadcast(intent)
        }
    }
}
