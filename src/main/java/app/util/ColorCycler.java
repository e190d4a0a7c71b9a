/*
 * Hands out color resource IDs from a fixed palette in round-robin order. The index starts at -1
 * so the first value is the first palette entry, and it wraps to 0 after the last entry, so each
 * batch continues where the previous one stopped.
 */
package app.util;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import java.util.ArrayList;
import java.util.List;

public class ColorCycler {

    private int index;
    private final List items;

    public ColorCycler() {
        items = new ArrayList();
        index = -1;

        fillItems();
    }

    private int nextValue() {
        index++;
        if (index >= items.size()) {
            index = 0;
        }
        return (int) items.get(index);
    }

    /**
     * The order of these calls sets the cycle, with palette7 placed between palette4 and palette5.
     */
    private void fillItems() {
        items.add(R.color.palette1);
        items.add(R.color.palette2);
        items.add(R.color.palette3);
        items.add(R.color.palette4);
        items.add(R.color.palette7);
        items.add(R.color.palette5);
        items.add(R.color.palette6);
        items.add(R.color.palette8);
    }

    /**
     * For example, nextBatch(10) on a new instance returns all eight entries followed by palette1
     * and palette2. A zero or negative quantity returns an empty list.
     */
    public List nextBatch(int quantity) {
        List result = new ArrayList();
        for (int itemIndex=0; itemIndex<quantity; itemIndex++){
            result.add(nextValue());
        }

        return result;
    }
}
