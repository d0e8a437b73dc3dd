// Stand-in for androidx.fragment.app.BackStackRecord under its plain name: the same transaction as a_2.
package androidx.fragment.app;

public class BackStackRecord extends a_2 {
    public BackStackRecord(q_2 manager) {
        super(manager);
    }
}
