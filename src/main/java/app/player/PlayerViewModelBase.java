/*
 * Holds the LiveData that player view models share: playing state, position, duration, completion
 * and errors. Subclasses update them with postValue, and the getters expose them to observers as
 * read-only LiveData.
 */
package app.player;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class PlayerViewModelBase extends AndroidViewModel {
    protected final MutableLiveData playing;
    protected final MutableLiveData position = new MutableLiveData();
    protected final MutableLiveData duration;
    public final MutableLiveData completed;
    protected final MutableLiveData error;
    protected final Handler handler;

    /**
     * Playing and completed start as false; position, duration and error have no value until the
     * first post.
     */
    public PlayerViewModelBase(Application application) {
        super(application);

        playing= new MutableLiveData(false);
        duration= new MutableLiveData();
        completed= new MutableLiveData(false);
        error= new MutableLiveData();
        // The handler is bound to the main looper, so anything posted to it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public LiveData getPosition() {
        return position;
    }

    public LiveData getDuration() {
        return duration;
    }

    public LiveData getPlaying() {
        return playing;
    }
}
