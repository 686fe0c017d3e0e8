/*
 * Binds LoggerItem records to card views in a RecyclerView, showing each device's temperature,
 * limits and age of last reading. For a new device it also uploads that device's locally stored
 * temperature data and, after that succeeds, its stored comment. Graph and accepted taps pass the
 * bound item to listeners set from outside. A tap on any other card removes it from the list and
 * opens DeliveryActivity. The `uploading` set is shared between binding and the upload callback,
 * so only one upload per address runs at a time.
 */
package com.beltetec.ioliving.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.ioliving.data.DataHandler
import com.beltetec.ioliving.data.LocalUserRepository
import com.beltetec.ioliving.data.hexStringToLong
import com.beltetec.ioliving.data.sendCommentToServer
import com.beltetec.ioliving.data.sendDataToServer
import com.beltetec.ioliving.instant.R
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

/**
 * loggerItems is the caller's list. The adapter removes entries from it on card taps and changes
 * fields of its items while binding.
 */
class LoggerItemAdapter(private val context: Context, private val loggerItems: MutableList<LoggerItem>) :
    RecyclerView.Adapter<LoggerItemAdapter.ViewHolder>() {

    // Interface for click events
    interface OnGraphButtonClickListener {
        /**
         * Receives the item bound to the tapped card. It is only wired on new-device cards.
         */
        fun onGraphButtonClick(loggerItem: LoggerItem)
    }

    interface OnAcceptedButtonClickListener {
        fun onAcceptedButtonClick(loggerItem: LoggerItem)
    }

    /**
     * Reads and deletes stored temperature info and comments, keyed by device address.
     */
    private val localUserRepository: LocalUserRepository = LocalUserRepository(context)
    private var graphButtonClickListener: OnGraphButtonClickListener? = null
    private var acceptedButtonClickListener: OnAcceptedButtonClickListener? = null
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM. HH:mm", Locale.getDefault())

    /**
     * Supplies the auth token that is sent along with comment uploads.
     */
    private val  mDataHandler: DataHandler = DataHandler.getInstance(context)

    // Addresses whose stored data is being sent; the callback may run on another thread.
    private val uploading: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

   // VIEWHOLDER CLASS
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {
        // These three views are looked up once per holder; the card's other views are found again
        // on every bind.
        val buttonGraph: ImageButton = cardView.findViewById(R.id.buttonGraph)
        val buttonAccepted: ImageButton = cardView.findViewById(R.id.buttonAccepted)
        val textViewTemperature: TextView = cardView.findViewById(R.id.textViewTemperature)
    }


    // CALLED WHEN RECYCLERVIEW NEEDS A NEW VIEWHOLDER OF A GIVEN TYPE
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself. The cast needs
        // item_logger's root to be a CardView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_logger, parent, false) as CardView
        return ViewHolder(view)
    }

    // CALLED BY RECYCLERVIEW TO DISPLAY DATA AT A SPECIFIED POSITION
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val loggerItem = loggerItems[position] // Get current logger item
        // For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        val cleanedMacAddress = loggerItem.address.replace(":", "")

        // That example shows "EEFF"; when four or fewer characters remain, deviceName is shown
        // instead.
        val displayName = if (cleanedMacAddress.length > 4) cleanedMacAddress.takeLast(4) else loggerItem.deviceName

        // Set device name
        holder.cardView.findViewById<TextView>(R.id.device_name).text = displayName
        holder.cardView.findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE

        // Update temperature TextView
        holder.textViewTemperature.text = if (loggerItem.temperature == -128.0f) "-" else "${loggerItem.temperature}°C"

        // Set temperature text color based on limits
        when {
            // The low check runs first and skips -128.0, which is shown as "-". For example, 3.5
            // with limits 2.0 and 8.0 gets the normal color.
            loggerItem.temperature < loggerItem.temperatureLowLimit && loggerItem.temperature != -128.0f ->
                holder.textViewTemperature.setTextColor(ContextCompat.getColor(context, R.color.text_logger_low_limit))
            loggerItem.temperature > loggerItem.temperatureHighLimit ->
                holder.textViewTemperature.setTextColor(ContextCompat.getColor(context, R.color.text_logger_high_limit))
            else -> holder.textViewTemperature.setTextColor(ContextCompat.getColor(context, R.color.text_logger_temperature_normal))
        }

        // Set high and low limit TextViews
        if (loggerItem.temperatureHighLimit < 150.0f) {
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerHighLimit).text = "${loggerItem.temperatureHighLimit}°C"
        } else {
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerHighLimit).text = ""
        }

        // Likewise, a low limit of -35 or less shows as empty.
        if (loggerItem.temperatureLowLimit > -35.0f) {
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerLowLimit).text = "${loggerItem.temperatureLowLimit}°C"
        } else {
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerLowLimit).text = ""
        }

        // Handle new device logic
        if (loggerItem.newDevice) {
            holder.buttonGraph.visibility = View.VISIBLE

            // Handle accepted status
            if (loggerItem.accepted == null) {
                holder.buttonAccepted.visibility = View.GONE
            } else if (loggerItem.accepted!!) {
                holder.buttonAccepted.visibility = View.VISIBLE
                holder.buttonAccepted.setImageResource(R.drawable.accepted)
            } else {
                holder.buttonAccepted.visibility = View.VISIBLE
                holder.buttonAccepted.setImageResource(R.drawable.rejected)
            }

            // Handle packet reception status
            if (!loggerItem.allPacketsReceived) {
                holder.buttonGraph.setImageResource(R.drawable.hourglass)
            } else {
                holder.buttonGraph.setImageResource(R.drawable.nakymaviiva_nega)
            }

            // Handle time since last measurement
            val currentTime = System.currentTimeMillis() / 1000
            dateFormat.timeZone = TimeZone.getDefault()

            // Times are in seconds. With an interval of 300 and lastSeen 400 s ago, 400 > 360, so
            // the item counts as overdue. Each bind that finds it overdue adds another 60 and
            // resets the packet state.
            val isPassedByMoreThanInterval = (currentTime - loggerItem.lastSeen) > (loggerItem.measurementInterval + 60)
            if (isPassedByMoreThanInterval) {
                loggerItem.timeSinceLastMeasurement += 60
                loggerItem.packetsReceived = 0
                loggerItem.allPacketsReceived = false
            }

            // Update last seen TextView
            holder.cardView.findViewById<TextView>(R.id.textViewDeviceSeen).text = when (loggerItem.timeSinceLastMeasurement / 60) {
                0 -> context.getString(R.string.text_now)
                1 -> context.getString(R.string.text_minute_ago)
                else -> context.getString(R.string.text_minutes_ago, loggerItem.timeSinceLastMeasurement / 60)
            }

            // Set click listeners
            holder.buttonGraph.setOnClickListener {
                // The lambda keeps this bind's item. If no listener is set, the tap does nothing.
                graphButtonClickListener?.onGraphButtonClick(loggerItem)
            }

            holder.buttonAccepted.setOnClickListener {
                acceptedButtonClickListener?.onAcceptedButtonClick(loggerItem)
            }
            // A card that showed another kind of device drops that device's click.
            holder.cardView.setOnClickListener(null)

            // Send stored temperature data, then the stored comment, to the server

            val (temperatureData, timestamp, rssi) = localUserRepository.loadTemperatureInfo(loggerItem.address)

            // A bind with stored data starts an upload unless one for this address is still
            // running. dataSend stays false until the server reports success.
            if (temperatureData.isNotEmpty() && uploading.add(loggerItem.address)) {

                // Marks the upload as pending. It becomes true only inside the success branch
                // below.
                loggerItem.dataSend = false

                // The age passed is now minus the stored timestamp. For example, data stored at
                // 1000 s and sent at 1600 s gives 600.
                sendDataToServer(context, temperatureData, System.currentTimeMillis() / 1000 - timestamp, loggerItem.address, rssi) { callbackSuccess ->
                    if (callbackSuccess) {
                        // The comment is read only after the data upload succeeds, and it is not
                        // sent when accepted is null.
                        val (accepted, comment, personId) = localUserRepository.loadComment(loggerItem.address)

                        if (accepted != null) {
                            // The comment result is only logged, so a failed comment does not stop
                            // the data from being deleted below.
                            sendCommentToServer(loggerItem.address, timestamp, loggerItem.trackingStarted, personId, comment, accepted, mDataHandler.getAuthToken()) {success ->
                                if (success) Log.d("handleStopTracking", context.getString(R.string.toast_data_send_success))
                            }
                        }


                        loggerItem.dataSend = true
                        // Deleting after success leaves nothing to send, so later binds skip the
                        // upload. After a failure the data stays stored and the next bind tries
                        // again.
                        localUserRepository.deleteTemperatureInfo(loggerItem.address)
                    }
                    // The address is released on both success and failure, so a later bind can
                    // start a new upload.
                    uploading.remove(loggerItem.address)

                }
            }


        } else {
            // Handle case for non-new devices
            holder.buttonGraph.visibility = View.INVISIBLE
            // Clearing these views stops a recycled card from keeping a new device's state.
            holder.buttonAccepted.visibility = View.GONE
            holder.cardView.findViewById<TextView>(R.id.textViewDeviceSeen).text = ""
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerHighLimit).text = ""
            holder.cardView.findViewById<TextView>(R.id.textViewLoggerLowLimit).text = ""

            // Handle click for non-new devices
            holder.cardView.setOnClickListener {
                // The address is parsed before the item is removed from the list.
                val deviceId = hexStringToLong(loggerItem.address)
                // Removing from the caller's list and then notifying lets the following rows
                // rebind, so their click handlers pick up their new positions.
                loggerItems.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, loggerItems.size)

                // The parsed Long id is passed under "DEVICE_ID_KEY".
                val intent = Intent(context, DeliveryActivity::class.java)
                intent.putExtra("DEVICE_ID_KEY", deviceId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Passing null clears the listener, and graph taps then do nothing.
     */
    fun setGraphButtonClickListener(graphButtonClickListener: OnGraphButtonClickListener?) {
        this.graphButtonClickListener = graphButtonClickListener
    }

    /**
     * Passing null here likewise makes accepted taps do nothing.
     */
    fun setAcceptedButtonClickListener(acceptedButtonClickListener: OnAcceptedButtonClickListener?) {
        this.acceptedButtonClickListener = acceptedButtonClickListener
    }


    // RETURNS THE NUMBER OF DISPLAYABLE LOGGERITEMS
    override fun getItemCount(): Int = loggerItems.count { it.shouldDisplay }


}
