/*
 * Fills a RecyclerView list from a list of BroadcastData items. Each row shows the last four hex
 * digits of the device id, the raw RSSI, and one of seven signal icons picked from the RSSI in 5
 * dBm bands. Each element is cast to BroadcastData when its row is bound, so the list must hold
 * only that type.
 */
package com.beltetec.ioliving.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.ioliving.data.BroadcastData;
import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Locale;

public class DeliveryDeviceAdapter extends RecyclerView.Adapter<DeliveryDeviceAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so the rows follow that list once the
     * adapter is notified of a change.
     */
    private ArrayList mDataSet;

    public DeliveryDeviceAdapter(ArrayList dataSet) {
        mDataSet = dataSet;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewName;
        private final TextView textViewRssi;
        private final ImageView imageViewIcon;

        public ViewHolder(View v) {
            super(v);
            // Taps on a row are only logged and start no other action.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("DeliveryDeviceAdapter", "Element " + getAdapterPosition() + " clicked.");
                }
            });

            // The three views are looked up once per holder and reused whenever the holder is
            // bound to another position.
            textViewName = (TextView) v.findViewById(R.id.textViewDeliveryListName);
            textViewRssi = (TextView) v.findViewById(R.id.textViewDeliveryListRssi);
            imageViewIcon = (ImageView) v.findViewById(R.id.imageViewSignalIcon);
        }

        public TextView getName() {
            return textViewName;
        }

        public TextView getRssi() {
            return textViewRssi;
        }

        public ImageView getIcon() {
            return imageViewIcon;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.text_row_item, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Log.d("DeliveryDeviceAdapter", "Element " + position + " set.");
        viewHolder.getName().setText(idToString(((BroadcastData) mDataSet.get(position)).deviceId));
        viewHolder.getRssi().setText(Integer.toString(((BroadcastData) mDataSet.get(position)).rssi));
        // Each threshold is a strict greater-than. For example, -52 fails "> -50" and passes ">
        // -55", giving signal5. -50 itself also gives signal5, and -75 or lower gives signal0.
        if (((BroadcastData) mDataSet.get(position)).rssi  > -50) {
            viewHolder.getIcon().setImageResource(R.drawable.signal6);
        } else if (((BroadcastData) mDataSet.get(position)).rssi  > -55) {
            viewHolder.getIcon().setImageResource(R.drawable.signal5);
        } else if (((BroadcastData) mDataSet.get(position)).rssi  > -60) {
            viewHolder.getIcon().setImageResource(R.drawable.signal4);
        } else if (((BroadcastData) mDataSet.get(position)).rssi  > -65) {
            viewHolder.getIcon().setImageResource(R.drawable.signal3);
        } else if (((BroadcastData) mDataSet.get(position)).rssi  > -70) {
            viewHolder.getIcon().setImageResource(R.drawable.signal2);
        } else if (((BroadcastData) mDataSet.get(position)).rssi > -75) {
            viewHolder.getIcon().setImageResource(R.drawable.signal1);
        } else {
            viewHolder.getIcon().setImageResource(R.drawable.signal0);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so rows only appear or disappear
        // after the owner calls a notify method.
        return mDataSet.size();
    }

    // Shows the last four hex digits of a 12-digit device id, otherwise an empty string
    private String idToString(long id)
    {
        // The id is padded to 12 digits, keeping leading zeros; negatives are written as 16 digits.
        // So 0x1234567890AB shows "90AB", 0x0123456789AB shows "89AB", and any negative id shows an empty name.
        String devName = String.format(Locale.US, "%012x", id);
        if (devName.length() != 12)
            devName = "";
        else
            devName = devName.substring(devName.length()-4, 12);
        // Only the hex letters a to f can change here, and they become A to F.
        return devName.toUpperCase(Locale.getDefault());
    }

}
