package dbg;
import com.solradex.germvpn.*;
import com.solradex.germvpn.activitymodule.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test public void t() throws Exception {
        GermHost.startServer();
        GermHost host = new GermHost().launch().run(2000);
        host.click(R$id.germ_agreement_button).run(3000);
        System.out.println("top=" + host.top() + " node=" + GermMainActivity.currentNode);
        GermMainActivity main = host.top();
        System.out.println("clickable=" + main.views.connectButton.hasOnClickListeners() + " shown=" + main.views.connectButton.isShown());
        host.click(R$id.germ_connect_button);
        System.out.println("counter=" + App.counter + " last=" + main.lastState + " services=" + host.services + " outside=" + host.outside);
        host.run(3000);
        System.out.println("counter=" + App.counter + " last=" + main.lastState + " services=" + host.services + " top=" + host.top());
        GermHost.stopServer();
    }
}
