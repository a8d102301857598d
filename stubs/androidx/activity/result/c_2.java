// Stand-in for the ad SDK's full-screen content callback: not the real SDK.
package androidx.activity.result;

public abstract class c_2 {
    public abstract void a();

    public abstract void b();

    public abstract void d();

    public abstract void e();

    public abstract void g();
}
