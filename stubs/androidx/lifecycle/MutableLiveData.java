// Stand-in for androidx MutableLiveData: a LiveData the owner sets.
package androidx.lifecycle;

public class MutableLiveData extends LiveData {
}
