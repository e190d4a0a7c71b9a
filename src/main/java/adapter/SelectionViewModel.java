package adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The selection state of a TrackAdapter: how many rows are selected and whether selection mode is
 * on (it is on while at least one row is selected).
 */
public class SelectionViewModel extends ViewModel {

    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public LiveData<Boolean> getSelectionMode() {
        return selectionMode;
    }

    /**
     * A count of 0 ends selection mode. This is called on the main thread, which setValue
     * requires.
     */
    void setSelected(int count) {
        selectedCount.setValue(count);
        selectionMode.setValue(count > 0);
    }
}
