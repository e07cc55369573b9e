// The Android build steps that Maven lacks, run by gmavenplus before the sources compile:
// unpack each AAR, put its classes.jar (and libs/*.jar) on the class paths in place of the .aar,
// run Debian's aapt for R and the resource package, and tell Robolectric where that package is.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def base = project.basedir
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
// these packages keep the R classes committed under src/main/java: lifecycle-runtime's whole R$id,
// recyclerview's R$styleable (its other R classes are generated)
def committedR = ['androidx.lifecycle.runtime']
def committedStyleable = new File(genDir, 'androidx/recyclerview/R.java')

// aapt1 rejects three forms that newer library res files use; rewrite the unpacked copies, losing nothing
def fixRes = { File res ->
    if (!res.isDirectory()) return
    res.eachDir { dir ->
        dir.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.getText('UTF-8')
            def fixed = text
            if (dir.name.startsWith('values')) {
                fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                fixed = fixed.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                fixed = fixed.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            } else {
                fixed = fixed.replace('"@id/', '"@+id/')
            }
            if (fixed != text) f.setText(fixed, 'UTF-8')
        }
    }
}

// 'R' when the library's classes read their own R class, so that aapt need write only those
def readsR = { File jar, File dir ->
    def manifestFile = new File(dir, 'AndroidManifest.xml')
    if (!jar.exists() || !manifestFile.exists()) return ''
    def pkg = (manifestFile.text =~ /package="([^"]+)"/)[0][1]
    def needle = (pkg.replace('.', '/') + '/R$').getBytes('ISO-8859-1')
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().any { e ->
            e.name.endsWith('.class') && new String(zip.getInputStream(e).bytes, 'ISO-8859-1').contains(new String(needle, 'ISO-8859-1'))
        } ? 'R' : ''
    }
}

def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
onClassPath.extension = 'jar'
def resDirs = []
def packages = []
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        fixRes(new File(dir, 'res'))
        stamp.text = readsR(new File(dir, 'classes.jar'), dir)
    }
    def classes = new File(dir, 'classes.jar')
    a.file = classes.exists() ? classes : dir
    a.artifactHandler = onClassPath
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name}", a.version, a.scope, 'jar', null, onClassPath)
        lib.file = jar
        extra << lib
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (!committedR.contains(pkg) && stamp.text == 'R') packages << pkg
    }
}
project.artifacts.addAll(extra)

def inputs = [manifest, new File(base, 'pom.xml')]
[appRes, assets].findAll { it.isDirectory() }.each { d -> d.eachFileRecurse { inputs << it } }
if (!apk.exists() || inputs.any { it.lastModified() > apk.lastModified() }) {
    genDir.deleteDir()
    genDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', project.properties['framework.res'],
               '-M', manifest.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    cmd += ['--extra-packages', packages.unique().join(':'), '-J', genDir.path, '-F', apk.path]
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) {
        apk.delete()
        throw new IllegalStateException("aapt failed:\n" + err)
    }
    // aapt's comments make up most of each R.java; the compiler needs only the fields
    genDir.eachFileRecurse { f ->
        if (f.name == 'R.java') f.text = f.text.replaceAll(/(?s)\/\*.*?\*\//, '')
    }
    if (committedStyleable.exists()) {
        committedStyleable.text = committedStyleable.text.replaceAll(/(?s)    public static final class styleable \{.*?\n    \};?\n/, '')
    }
}

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=in.co.lanrenex
"""
