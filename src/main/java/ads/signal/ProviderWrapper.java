package ads.signal;

import ads.signal.s_2;

import w2.cj2;
import w2.hm1;
import w2.kj2;
import w2.o11;
import w2.vn1;

public final class ProviderWrapper
  implements cj2
{
  public final int kind;
  public final kj2 source;
  
  public ProviderWrapper(kj2 source, int kind)
  {
    this.kind = kind;
    this.source = source;
  }
  
  @Override
  public final Object b()
  {
    Object result;
    // Kind 0 wraps the source's value as an o11 in s_2; every other kind wraps it as a vn1 in hm1.
    if (this.kind != 0)
    {
      vn1 value = (vn1)this.source.b();
      result = new hm1(value);
    }
    else
    {
      o11 value = (o11)this.source.b();
      result = new s_2(value);
    }
    return result;
  }
}
