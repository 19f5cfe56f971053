// Stand-in for androidx MutableLiveData: a LiveData the owner sets.
package androidx.lifecycle;

public class b0_2 extends a0_2 {
}
