package com.landeza.track;

import android.os.Build;

import com.landeza.game.GameCommunicateComp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static com.landeza.admodule.AdFlowsTest.record;
import static org.junit.Assert.assertEquals;

/** The codes of ErrorCodeReporter (ad records on the ad server) and StatsReporter (TalkingData events). */
@RunWith(RobolectricTestRunner.class)
public class ReportersTest {

    /**
     * Game codes 39..45 go as 20029..20035 and unknown ones as -1, with no event name; the video's 1000 goes
     * without a type, the start's 1001 with the device type; withdrawals have their own events.
     */
    @Test
    public void codesAreMapped() throws Exception {
        StubServer.start();
        StubServer.reset();
        GameCommunicateComp.buryPoints(41, "");
        GameCommunicateComp.buryPoints(99, "");
        ErrorCodeReporter.instance.reportErrorCode(1000);
        ErrorCodeReporter.instance.reportErrorCode(1001);
        StatsReporter.instance.reportStatEvent(504);
        assertEquals("1", record("20031").get("type"));
        assertEquals("1", record("-1").get("type"));
        assertEquals(null, record("1000").get("type"));
        assertEquals(Build.MODEL.replace(" ", ""), record("1001").get("deviceType"));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) events.add(item.msg);
        assertEquals("[, , 一元提现成功]", events.toString());
    }
}
