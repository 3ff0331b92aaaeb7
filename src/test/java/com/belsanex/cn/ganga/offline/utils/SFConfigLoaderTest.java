/*
 * Robolectric checks of how SFConfigLoader picks a channel class for each role: from the shipped
 * list alone, by SIM carrier and list order, and by the remote file's channel id and logo flag. It
 * also checks how the remote file is validated. Every test starts and ends with a fresh loader and
 * no remote file, because the loader caches its lists and names and the file lives in the app's
 * data folder.
 */
package com.belsanex.cn.ganga.offline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.channel.ChannelEntry;
import com.belsanex.cn.ganga.offline.sf.SFChannelAdapterAHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SFConfigLoaderTest {
	private static final String AHELPER = SFChannelAdapterAHelper.class.getName();
	private final Context context = RuntimeEnvironment.getApplication();

	/** Forgets the loader's cached lists and class names. */
	public static void resetLoader() throws Exception {
		// Reflection on the private static field named instance, so renaming that field makes
		// every test here fail with NoSuchFieldException. The next SFConfigLoader.instance() then
		// builds a loader that reads everything again.
		Field instance = SFConfigLoader.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Before
	public void setUp() throws Exception {
		resetLoader();
		// Set before each test touches the loader or SFUtils.getAppDataPath.
		SFUtils.setApplicationContext(context);
	}

	@After
	public void tearDown() throws Exception {
		resetLoader();
		// Keeps a written remote file from reaching the next test, where it would break the
		// refusal test's first, no-file check.
		remoteFile().delete();
	}

	private static File remoteFile() {
		return new File(SFUtils.getAppDataPath(), new String(SFResource.ZY_COMMON_REMOTE_CONFIG));
	}

	/** Writes the remote file, encoded as shipped, cut to length bytes. */
	private static void writeRemote(int magic, long channelId, int logoFlag, int length) throws Exception {
		// DataOutputStream writes big-endian: a 4-byte magic, an 8-byte channel id and a 1-byte
		// logo flag, 13 bytes in all.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(magic);
		out.writeLong(channelId);
		out.writeByte(logoFlag);
		try (FileOutputStream file = new FileOutputStream(remoteFile())) {
			// XOR with 7 is its own inverse, so decodeXorVB1 also encodes. copyOf then cuts the 13
			// bytes to length: 12 drops the logo flag, and a larger length pads with zero bytes.
			file.write(Arrays.copyOf(ByteArrayHelper.decodeXorVB1(bytes.toByteArray(), 7), length));
		}
	}

	/**
	 * channelName and version keep their defaults, null and 0.
	 */
	private static ChannelEntry entry(String className, long channelId, int order, int supportMask) {
		ChannelEntry entry = new ChannelEntry();
		entry.className = className;
		entry.channelId = channelId;
		entry.order = order;
		entry.supportMask = supportMask;
		return entry;
	}

	private static List<ChannelEntry> list(ChannelEntry... entries) {
		// Arrays.asList alone gives a fixed-size list; the ArrayList copy is resizable.
		return new ArrayList<ChannelEntry>(Arrays.asList(entries));
	}

	@Test
	public void shippedListNamesTheAHelperChannel() {
		SFConfigLoader loader = SFConfigLoader.instance();
		assertEquals(AHELPER, loader.getDefaultClassName(context));
		assertEquals(AHELPER, loader.getInitClassName(context));
		assertEquals(AHELPER, loader.getLogoClassName(context));
		// Name matching ignores case: the upper-cased class name still finds AHelper.
		assertEquals("AHelper", loader.getChannelName(AHELPER.toUpperCase()));
		assertEquals(1, loader.getVersion(AHELPER));
		// A name that is not in the list also gets 1.
		assertEquals(1, loader.getVersion("other"));
		// False while no remote file exists.
		assertFalse(loader.isUserAhelper(context));
		assertEquals(AHELPER, loader.loaderSafeAttribute(context).className);
	}

	@Test
	public void carrierPicksTheFirstEntryByOrderThatCoversIt() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSubscriberId("460011234567890");
		SFConfigLoader loader = SFConfigLoader.instance();
		List<ChannelEntry> entries = list(entry("unicom2", 0, 3, SFResource.SUPPORT_CHINAUNICOM),
				entry("mobile", 0, 1, SFResource.SUPPORT_CHINAMOBILE),
				entry("unicom", 0, 2, SFResource.SUPPORT_CHINAUNICOM | SFResource.SUPPORT_CHINATELECOM));
		loader.localZYChannelAttributes = entries;
		// IMSI 46001 is covered only by the entries holding SUPPORT_CHINAUNICOM. Of unicom2 and
		// unicom, order 2 beats order 3. mobile's lower order 1 does not count, since mobile does
		// not cover the carrier.
		assertEquals("unicom", loader.getDefaultClassName(context));

		// getDefaultClassName caches its first answer, so the remaining cases call
		// selectOptimalChannel directly. With 46003, only unicom covers the carrier, the one entry
		// that also holds SUPPORT_CHINATELECOM.
		shadowOf(telephony).setSubscriberId("460031234567890");
		assertEquals("unicom", loader.selectOptimalChannel(context, entries).className);
		// With no SIM there is no carrier to match, and mobile, with the lowest order, wins.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("mobile", loader.selectOptimalChannel(context, entries).className);
	}

	@Test
	public void remoteFileChoosesTheInitAndLogoChannels() throws Exception {
		SFConfigLoader.instance().localZYChannelAttributes = list(entry("first", 11, 1, 15), entry("second", 22, 2, 15));
		// Remote id 22 is second's id, so second becomes the init channel, while logoFlag 0 leaves
		// the logo on first.
		writeRemote(SFResource.ZY_MAGIC, 22, 0, 13);
		assertEquals("second", SFConfigLoader.instance().getInitClassName(context));
		assertEquals("first", SFConfigLoader.instance().getLogoClassName(context));
		assertFalse(SFConfigLoader.instance().isUserAhelper(context));

		// A new loader is needed because this one has cached its names and the file it read.
		resetLoader();
		SFConfigLoader.instance().localZYChannelAttributes = list(entry("first", 11, 1, 15), entry("second", 22, 2, 15));
		// With logoFlag 1, the remote channel also supplies the logo.
		writeRemote(SFResource.ZY_MAGIC, 22, 1, 13);
		assertEquals("second", SFConfigLoader.instance().getLogoClassName(context));

		resetLoader();
		// No list entry has this id, which is ID_BELSANEX read as hex. Init and logo still both
		// become the payment helper channel, and isUserAhelper turns true.
		writeRemote(SFResource.ZY_MAGIC, StringHelper.parseHexToLong(new String(SFResource.ID_BELSANEX)), 1, 13);
		SFConfigLoader.instance().localZYChannelAttributes = list(entry("first", 11, 1, 15));
		assertEquals(AHELPER, SFConfigLoader.instance().getInitClassName(context));
		assertEquals(AHELPER, SFConfigLoader.instance().getLogoClassName(context));
		assertTrue(SFConfigLoader.instance().isUserAhelper(context));
	}

	@Test
	public void remoteFileWithBadMagicOrCutShortIsRefused() throws Exception {
		// One loader serves all four reads, so the file is read again on each call and an earlier
		// refusal does not stick.
		SFConfigLoader loader = SFConfigLoader.instance();
		// There is no file yet, since tearDown removes it after every test.
		assertFalse(loader.loadRemoteResource(context));
		// A wrong magic is refused even though the rest of the file is intact.
		writeRemote(SFResource.ZY_MAGIC + 1, 22, 1, 13);
		assertFalse(loader.loadRemoteResource(context));
		// At 12 bytes the file stops one short of the logo flag and is refused.
		writeRemote(SFResource.ZY_MAGIC, 22, 1, 12);
		assertFalse(loader.loadRemoteResource(context));
		writeRemote(SFResource.ZY_MAGIC, 22, 1, 13);
		assertTrue(loader.loadRemoteResource(context));
		assertEquals(22, loader.remoteZYChannelAttributes.channelId);
	}
}
