/*
 * Builds one list row for each FileItem. It reuses the recycled view when one is passed in, and
 * otherwise inflates the layout given to the constructor. It then fills the icon, name, size or
 * count text, and date from the item. Finally it attaches a click handler that hands this item to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.fragments.FileChooserFragment;

import java.util.List;

/**
 * Rows of the storage browser (adapter_int_storage_browse_files): icon, name, item count or
 * size, and date. A tap on a row goes to the listener.
 */
public class FileBrowserAdapter extends ArrayAdapter<FileItem> {

    /**
     * The layout used to inflate new rows. It must contain the four views that getView looks up.
     */
    private final int rowLayout;
    private final FileChooserFragment.FileItemListener listener;

    public FileBrowserAdapter(Context context, int rowLayout, List<FileItem> items,
                              FileChooserFragment.FileItemListener listener) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        }
        final FileItem item = getItem(position);
        // With a null item, the row is returned untouched, so a recycled row keeps what it showed
        // before.
        if (item == null) {
            return row;
        }
        ImageView icon = row.findViewById(R.id.imgFile);
        TextView name = row.findViewById(R.id.txtFileName);
        TextView data = row.findViewById(R.id.txt_size);
        TextView date = row.findViewById(R.id.txt_last_modified);

        // An icon id of 0 clears the image, so a recycled row does not keep the previous file's
        // icon.
        if (item.getIconRes() != 0) {
            icon.setImageResource(item.getIconRes());
        } else {
            icon.setImageDrawable(null);
        }
        name.setText(item.getName());
        data.setText(item.getData());
        date.setText(item.getDate());
        // The handler is set again on every bind, so a tap reports this position's item. With a
        // null listener, taps do nothing.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        return row;
    }
}
