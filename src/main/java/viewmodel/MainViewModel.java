package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * State shared by the screens of the app, built once by OpenApp.
 */
public class MainViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> adsEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> adLoadedState = new MutableLiveData<>(false);
    /**
     * This flag has no initial value, unlike the two ad flags, so observers of the tab state, the
     * hidden controls and the refresh event hear nothing until the first tab switch posts.
     */
    private final MutableLiveData<Boolean> onMeTab = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getAdsEnabled() {
        return adsEnabled;
    }

    public void setAdEnabled(boolean enabled) {
        // postValue may be called from any thread, but observers only see the value later on the
        // main thread, so a read right after this can still return the old value.
        adsEnabled.postValue(enabled);
    }

    public LiveData<Boolean> getAdLoadedState() {
        return adLoadedState;
    }

    public void setBannerVisible(boolean visible) {
        adLoadedState.postValue(visible);
    }

    public LiveData<Boolean> getOnMeTab() {
        return onMeTab;
    }

    public void setOnMeTab(boolean leavingRingtones) {
        onMeTab.postValue(leavingRingtones);
    }

    // The ringtones list hides its controls while the tab being left was ringtones.
    public LiveData<Boolean> getHideControls() {
        return onMeTab;
    }

    // Posted on every tab switch; the ringtones list acts on the event, not on its value.
    public LiveData<Boolean> getRefreshEvent() {
        // All three tab getters share one LiveData, so two switches posted before the main thread
        // runs reach observers as a single event.
        return onMeTab;
    }
}
