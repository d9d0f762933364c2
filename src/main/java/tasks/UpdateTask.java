/*
 * GermUpdateService's periodic refresh. It runs on the timer thread and makes a synchronous
 * Retrofit call for the server list, then decodes the response and parses its JSON into
 * GermServerResult. It stores the server list and priority country through AdAnalytics, followed
 * by the certificates. Any null along the way, or any exception, ends the run with the stored data
 * unchanged.
 */
package tasks;

import com.alibaba.fastjson.JSON;
import com.solradex.germvpn.coremodule.GermUpdateService;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermParamUtil;
import com.solradex.germvpn.pojomodule.GermGlobalServer;
import com.solradex.germvpn.pojomodule.GermServerResult;

import java.util.TimerTask;

import analytics.AdAnalytics;
import okhttp3.RequestBody;

/**
 * GermUpdateService's timer task: fetches the server list again and stores it with its
 * certificates, as the splash does.
 */
public final class UpdateTask extends TimerTask {
    public final GermUpdateService service;
    public final int kind;

    public UpdateTask(GermUpdateService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            RequestBody body = GermParamUtil.getGermNodeParam();
            // No request parameters means no request is made.
            if (body == null) return;
            // execute blocks this timer thread until the reply arrives; a null body or an
            // undecodable one leaves data null.
            String data = AdAnalytics.decodeResponse(service.retrofit.create(GermHttpApi.class).getGermServer(body).execute().body());
            GermServerResult result = data == null ? null : JSON.parseObject(data, GermServerResult.class);
            GermGlobalServer server = result == null ? null : result.getData();
            // A result without a server list stops here, before anything is overwritten, so the
            // previous list and certificates stay together.
            if (server == null || server.getServerList() == null) return;
            // Stores the list before the certificates; if saving the certificates throws, the new
            // list is kept with the old certificates.
            AdAnalytics.updateServerList(server.getServerList(), server.getPriorityCountry());
            AdAnalytics.saveCertificates(server.getCertificateList());
        } catch (Exception e) {
            // A failed refresh keeps the data from before; the next period tries again.
            e.printStackTrace();
        }
    }
}
