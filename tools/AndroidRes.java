import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build-time helper for a Maven-only Android build (no Android SDK, no Gradle).
 * Run by exec-maven-plugin at generate-sources, as a JDK single-file program:
 *   java tools/AndroidRes.java --key=value ...
 *
 * Input: the .aar files that maven-dependency-plugin:copy-dependencies put in
 *   --aars (main: compile+runtime scope) and --test-aars (test scope).
 * It does:
 *   1. classes.jar and libs/*.jar of each AAR -> --classes (resp. --test-classes), so that
 *      kotlinc, javac and surefire see them through Maven's ordinary class path;
 *      res/, assets/, AndroidManifest.xml, R.txt -> --exploded/<aar name>/.
 *      An AAR whose classes still name the old support library (android.support.*) is first rewritten to
 *      AndroidX by Jetifier (jetifier-processor on this program's class path), as Gradle's enableJetifier does.
 *   2. rewrites AAR res/ written for aapt2 into what aapt v1 accepts (see fixValues()).
 *   3. aapt package: R.java for the app package + --apk (resources.ap_, binary resources).
 *   4. one R class per AAR package (androidx.appcompat.R, com.google.android.material.R, ...)
 *      whose nested classes extend the app's (static fields are found through the superclass),
 *      instead of aapt --extra-packages, which writes a full 2.4 MB copy per package.
 *      The app's own module packages (--extra-packages=a,b) get the same kind of R.
 *      A package whose R.java already stands in a source root (--source-roots=a,b; default src/main/java,
 *      src/main/kotlin, src/pending/java and stubs beside the manifest's src/) is skipped.
 *   5. com/android/tools/test_config.properties for Robolectric (binary resources).
 */
public class AndroidRes {
  /** Highest API level in framework-res.apk given to aapt (Debian's android-framework-res: 29). */
  static int frameworkApi = 29;

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (!a.startsWith("--") || i < 0) throw new IllegalArgumentException("bad argument " + a);
      o.put(a.substring(2, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    Path aars = Paths.get(o.get("aars"));
    Path testAars = Paths.get(o.get("test-aars"));
    Path exploded = Paths.get(o.get("exploded"));
    Path classes = Paths.get(o.get("classes"));
    Path testClasses = Paths.get(o.get("test-classes"));
    Path gen = Paths.get(o.get("gen"));
    Path apk = Paths.get(o.get("apk"));
    Path manifest = Paths.get(o.get("manifest"));
    Path res = Paths.get(o.get("res"));
    Path assets = Paths.get(o.getOrDefault("assets", "src/main/assets"));
    frameworkApi = Integer.parseInt(o.getOrDefault("framework-api", "29"));
    if (!Files.isRegularFile(Paths.get(o.get("framework")))) {
      System.err.println("[AndroidRes] " + o.get("framework") + " missing: apt-get install -y aapt android-framework-res");
      System.exit(2);
    }

    // 1. explode AARs, classes
    List<Path> libs = new ArrayList<>();
    for (Path aar : aarFiles(aars)) libs.add(explode(jetify(aar, exploded.resolveSibling("jetified")), exploded, classes));
    List<Path> testLibs = new ArrayList<>();
    for (Path aar : aarFiles(testAars)) testLibs.add(explode(aar, exploded, testClasses));

    // 2. res fix-ups (idempotent; done once per unpacked AAR)
    List<Path> libRes = new ArrayList<>();
    Set<String> libPackages = new LinkedHashSet<>();
    for (Path lib : libs) {
      Path r = lib.resolve("res");
      if (Files.isDirectory(r)) {
        Path done = lib.resolve(".aapt1-fixed");
        if (!Files.exists(done)) {
          fixRes(r);
          Files.writeString(done, "");
        }
        libRes.add(r);
      }
      Path m = lib.resolve("AndroidManifest.xml");
      if (Files.exists(m)) libPackages.add(manifestPackage(m));
    }

    // 3. aapt
    String appPackage = manifestPackage(manifest);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-J", gen.toString(), "-M", manifest.toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.addAll(List.of("-I", o.get("framework")));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-F", apk.toString()));
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      System.err.println("[AndroidRes] cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      System.exit(2);
      return;
    }
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }

    // 4. R classes
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR);
    r = r.replace("public static final class ", "public static class ");
    Files.writeString(appR, r);
    List<String> types = new ArrayList<>();
    Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (tm.find()) types.add(tm.group(1));
    for (String pkg : o.getOrDefault("extra-packages", "").split(",")) if (!pkg.isBlank()) libPackages.add(pkg.trim());
    libPackages.remove(appPackage);
    // A package whose R.java is already a source file keeps it: a generated copy would be a duplicate class.
    Path base = manifest.toAbsolutePath().getParent().getParent().getParent();
    String roots = o.getOrDefault("source-roots", String.join(",", base.resolve("src/main/java").toString(),
        base.resolve("src/main/kotlin").toString(), base.resolve("src/pending/java").toString(), base.resolve("stubs").toString()));
    Set<String> checkedIn = new LinkedHashSet<>();
    for (String pkg : libPackages) {
      for (String root : roots.split(",")) {
        if (!root.isBlank() && Files.isRegularFile(Paths.get(root.trim()).resolve(pkg.replace('.', '/')).resolve("R.java"))) checkedIn.add(pkg);
      }
    }
    libPackages.removeAll(checkedIn);
    for (String pkg : checkedIn) {
      Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));   // left by an earlier run
      System.out.println("[AndroidRes] " + pkg + ".R is a source file; not generated");
    }
    for (String pkg : libPackages) {
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by tools/AndroidRes.java: resources of ").append(pkg)
          .append(" resolve through ").append(appPackage).append(".R (one resource table). */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String t : types) {
        sb.append("  public static final class ").append(t).append(" extends ")
            .append(appPackage).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      }
      sb.append("}\n");
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }

    // 5. Robolectric's build-system contract (read from the test class path)
    if (o.containsKey("test-config")) {
      Path tc = Paths.get(o.get("test-config"));
      Files.createDirectories(tc.getParent());
      Properties props = new Properties();
      props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
      props.setProperty("android_merged_resources", res.toAbsolutePath().toString());
      props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
      props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      props.setProperty("android_custom_package", appPackage);
      try (OutputStream out = Files.newOutputStream(tc)) {
        props.store(out, "generated by tools/AndroidRes.java");
      }
    }
    System.out.printf("[AndroidRes] %d AARs (%d with res), %d test AARs, %d R packages, %.1fs%n",
        libs.size(), libRes.size(), testLibs.size(), libPackages.size() + 1, (System.nanoTime() - t0) / 1e9);
  }

  static List<Path> aarFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(Path::toString)).collect(Collectors.toList());
    }
  }

  /**
   * AAR -> explodedRoot/<name>/{res,assets,AndroidManifest.xml,R.txt}; classes.jar and libs/*.jar
   * entries -> classesDir. Skipped when the stamp is newer than the AAR and classesDir has been filled.
   */
  static Path explode(Path aar, Path explodedRoot, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = explodedRoot.resolve(name);
    Path stamp = dir.resolve(".exploded");
    Path classesStamp = classesDir.resolve("META-INF/aar-" + name + ".extracted");
    if (Files.exists(stamp) && Files.exists(classesStamp)
        && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return dir;
    }
    if (Files.exists(dir)) deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          extractJar(zin, classesDir);
        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path out = dir.resolve(n).normalize();
          if (!out.startsWith(dir)) continue;
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Files.createDirectories(classesStamp.getParent());
    Files.writeString(classesStamp, aar.getFileName().toString());
    Files.writeString(stamp, "");
    return dir;
  }

  /** The AAR itself, or a copy that Jetifier rewrote to AndroidX when its classes name android.support.*. */
  static Path jetify(Path aar, Path outDir) throws IOException {
    Path out = outDir.resolve(aar.getFileName());
    if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) >= 0) return out;
    if (!namesSupportLibrary(aar)) return aar;
    Files.createDirectories(outDir);
    com.android.tools.build.jetifier.processor.Processor processor =
        com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
            com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, true, false, false, null);
    processor.transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), true, false);
    return out;
  }

  static boolean namesSupportLibrary(Path aar) throws IOException {
    byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (!e.getName().equals("classes.jar")) continue;
        ZipInputStream jar = new ZipInputStream(zin);
        ZipEntry c;
        while ((c = jar.getNextEntry()) != null) {
          if (c.getName().endsWith(".class") && indexOf(jar.readAllBytes(), needle) >= 0) return true;
        }
      }
    }
    return false;
  }

  static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  /** One jar (read from the AAR stream) -> dest, skipping the jar manifest and signatures. */
  static void extractJar(InputStream jarStream, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(jarStream);   // not closed: that would close the AAR stream
    ZipEntry e;
    while ((e = zin.getNextEntry()) != null) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** What aapt2 accepts and aapt v1 rejects, rewritten to the aapt v1 equivalent. */
  static void fixRes(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    Pattern vq = Pattern.compile("-v(\\d+)(-|$)");
    for (Path d : dirs) {
      Matcher m = vq.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) {
        deleteTree(d);   // links against framework resources newer than framework-res.apk
        continue;
      }
      boolean values = d.getFileName().toString().startsWith("values");
      try (Stream<Path> s = Files.list(d)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String x = Files.readString(f, StandardCharsets.UTF_8);
          String y = values ? fixValues(x) : x.replace("\"@id/", "\"@+id/");
          if (values && y.contains("<macro ")) throw new IllegalStateException(f + ": <macro> needs aapt2; use an older version of this AAR");
          if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
        }
      }
    }
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b([^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]*\"[^>]*)>|<attr\\b([^>]*?name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"([^>]*)>");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%)\\s*</dimen>");

  static String fixValues(String x) {
    // <id name="x"/> (aapt2) -> <item type="id" name="x"/>
    x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // <attr format="dimension" name="android:translationX"/> inside declare-styleable: drop format
    Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(x);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String rep = m.group(1) != null ? "<attr" + m.group(1) + m.group(2) + ">" : "<attr" + m.group(3) + m.group(4) + ">";
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    x = sb.toString();
    // <dimen name="x">30%</dimen> -> fraction item
    x = PERCENT_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    return x;
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
