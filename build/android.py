#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks the AAR dependencies (target/aar, copied there by maven-dependency-plugin): their classes
   go into target/classes; arouter-api and ucrop are still compiled against android.support and are
   jetified on the way (the few support classes they use, mapped to their androidx names).
2. Relocates kotlin-android-extensions (built for the shaded embeddable compiler) so that
   kotlin-maven-plugin's compiler loads it (org.jetbrains.kotlin.com.intellij -> com.intellij).
3. Compiles the AARs' resources and src/main/res with Debian's aapt2 and links them, with
   src/main/assets and the manifest, into target/resources.ap_, keeping every resource at the id
   the committed R classes give it (--stable-ids); fails when an id or styleable differs from them.
   R classes are generated (target/generated-sources/r) only for the library packages.
4. Writes com/android/tools/test_config.properties (target/test-config) for Robolectric and unpacks
   the classes of the test-only AARs (target/test-aar-classes).
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.pellazo.dravilio.app'
COMMITTED_R = ['src/main/java/com/pellazo/dravilio/app/R.java',
               'src/main/java/com/pellazo/dravilio/meat/R.java',
               'src/main/java/com/dravilio/kotlin/rice/R.java']
JETIFY = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
JETIFIED_AARS = ('arouter-api', 'ucrop')
KAE = {'org/jetbrains/kotlin/com/intellij/': 'com/intellij/'}
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
            19: 3, 20: 3}


def replacer(mapping):
    pairs = [(k.encode(), v.encode()) for k, v in mapping.items()]
    pairs += [(k.replace(b'/', b'.'), v.replace(b'/', b'.')) for k, v in pairs]

    def apply(data):
        for old, new in pairs:
            data = data.replace(old, new)
        return data
    return apply


def rewrite_class(data, apply):
    """Applies the mapping to every CONSTANT_Utf8 entry of a class file."""
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = apply(data[i + 3:i + 3 + n])
            out += b'\x01' + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def relocate(src, dest, mapping):
    apply = replacer(mapping)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class'):
                data = rewrite_class(data, apply)
            elif item.filename.startswith('META-INF/services/'):
                data = apply(data)
            zout.writestr(apply(item.filename.encode()).decode(), data)


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))


def unpack_aars():
    """Returns the compiled resource zips and the R packages of the AARs, in dependency order."""
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    zips, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar-x', name)
        if not os.path.exists(os.path.join(d, '.done')):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if not os.path.exists(jar):
                    continue
                if name.startswith(JETIFIED_AARS):
                    relocate(jar, jar + '.jetified', JETIFY)
                    jar += '.jetified'
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
            res = os.path.join(d, 'res')
            if os.path.isdir(res) and os.listdir(res):
                if name.startswith(JETIFIED_AARS):
                    for xml in glob.glob(os.path.join(res, 'layout*', '*.xml')):
                        with open(xml, 'rb') as f:
                            text = f.read()
                        with open(xml, 'wb') as f:
                            f.write(replacer(JETIFY)(text))
                run('aapt2', 'compile', '--dir', res, '-o', os.path.join(d, 'res.zip'))
            open(os.path.join(d, '.done'), 'w').close()
        if os.path.exists(os.path.join(d, 'res.zip')):
            zips.append(os.path.join(d, 'res.zip'))
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(d, 'AndroidManifest.xml')) as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return zips, packages


def committed_ids():
    """(type, field name) -> id, and styleable name -> list or index, from the committed R classes."""
    ids, styleables = {}, {}
    for path in COMMITTED_R:
        with open(os.path.join(BASE, path)) as f:
            text = f.read()
        for kind, body in re.findall(r'class (\w+) \{(.*?)\n\s*private \1\(\)', text, re.S):
            for name, value in re.findall(r'(\w+) ?= ?(0x[0-9a-fA-F]+|\d+);', body):
                (styleables if kind == 'styleable' else ids)[(kind, name)] = int(value, 0)
            for name, values in re.findall(r'int\[\] (\w+) ?= ?\{([^}]*)\}', body):
                styleables[(kind, name)] = [int(v, 0) for v in values.replace(' ', '').split(',') if v]
    return ids, styleables


def style_names(res_dirs):
    """R field name -> real name of the styles declared in the given res dirs (dots become _)."""
    names = {}
    for res in res_dirs:
        for xml in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(xml, encoding='utf-8') as f:
                for name in re.findall(r'<style\s+name="([^"]+)"', f.read()):
                    names[name.replace('.', '_')] = name
    return names


def link(zips, packages):
    ids, styleables = committed_ids()
    styles = style_names([os.path.join(BASE, 'src/main/res')] + glob.glob(os.path.join(T, 'aar-x', '*', 'res')))
    stable = os.path.join(T, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(ids.items()):
            real = styles.get(name, name) if kind == 'style' else name
            f.write('%s:%s/%s = 0x%08x\n' % (PACKAGE, kind, real, value))
    app_zip = os.path.join(T, 'res-app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(BASE, 'src/main/res'), '-o', app_zip)
    java = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(java, ignore_errors=True)
    os.makedirs(java)
    rtxt = os.path.join(T, 'R.txt')
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '--auto-add-overlay',
           '-A', os.path.join(BASE, 'src/main/assets'), '--java', java, '--stable-ids', stable,
           '--output-text-symbols', rtxt, '--min-sdk-version', '21', '--target-sdk-version', '34',
           '--extra-packages', ':'.join(packages)]
    for z in zips + [app_zip]:
        cmd += ['-R', z]
    run(*cmd)
    # The committed R classes are the ones compiled; drop the copy aapt2 writes for the manifest package.
    shutil.rmtree(os.path.join(java, *PACKAGE.split('.')))
    check(rtxt, ids, styleables)


def check(rtxt, ids, styleables):
    linked, linked_styleables = {}, {}
    with open(rtxt) as f:
        for line in f:
            parts = line.split(None, 3)
            if parts[0] == 'int[]':
                linked_styleables[(parts[1], parts[2])] = [int(v, 0) for v in re.findall(r'0x[0-9a-f]+', parts[3])]
            elif parts[1] == 'styleable':
                linked_styleables[(parts[1], parts[2])] = int(parts[3], 0)
            else:
                linked[(parts[1], parts[2])] = int(parts[3], 0)
    wrong = ['%s/%s: R has 0x%08x, linked 0x%08x' % (k[0], k[1], v, linked[k])
             for k, v in ids.items() if k in linked and linked[k] != v]
    wrong += ['styleable %s: R has %s, linked %s' % (k[1], v, linked_styleables[k])
              for k, v in styleables.items() if k in linked_styleables and linked_styleables[k] != v]
    if wrong:
        sys.exit('resource ids differ from the committed R classes:\n' + '\n'.join(wrong))


def test_config():
    # The test-only AARs (Robolectric's androidx.test) go on the test classpath.
    runtime = set(os.listdir(os.path.join(T, 'aar')))
    for aar in glob.glob(os.path.join(T, 'aar-test', '*.aar')):
        if os.path.basename(aar) not in runtime:
            with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open('classes.jar')) as jar:
                jar.extractall(os.path.join(T, 'test-aar-classes'))
    d = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % PACKAGE)


def main():
    kae = os.path.join(T, 'tools', 'kotlin-android-extensions.jar')
    relocate(kae, os.path.join(T, 'tools', 'kae.jar'), KAE)
    zips, packages = unpack_aars()
    link(zips, packages)
    test_config()


if __name__ == '__main__':
    main()
