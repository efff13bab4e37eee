// Stands in for Play services Tasks' continuation completion listener under its obfuscated name; called members only.
package Z4;

public class m_2 implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener {
    public Z4.m_2 i;
    public Z4.m_2 s;

    public Object h(com.google.android.gms.tasks.Task p0) {
        return null;
    }

    public void o(Exception p0) {
    }

    public void onCanceled() {
    }

    public void onFailure(Exception p0) {
    }

    public void onSuccess(Object p0) {
    }

    public void p(Object p0) {
    }

    public void q() {
    }

    public void q(java.lang.NullPointerException p0) {
    }
}
