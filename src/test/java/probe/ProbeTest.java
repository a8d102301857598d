package probe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test public void res() throws Exception {
    assertNotNull(RuntimeEnvironment.getApplication().getString(com.torretix.biblepicturepuzzle.R.string.common_google_play_services_unknown_issue));
  }
}
