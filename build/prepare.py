#!/usr/bin/env python3
"""Prepares the app module's build: sources, resources and R.

1. Copies src/main/java to <target>/src, leaving out the files listed in build/excluded.txt
   (first-commit files not yet in the build; the README says why for each), and adds the
   stand-ins for libraries that can't be had (stubs/java).
2. Runs Debian's aapt on src/main/res and the AARs' res (deps/target/aar-res) to make
   <target>/resources.ap_ and the app's R.java, then writes one R.java per library package with the
   library's names (its R.txt) and the app's values, as the Android build does.
3. Writes com/android/tools/test_config.properties so that Robolectric loads those resources.
"""
import os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
aar_res = os.path.join(root, 'deps', 'target', 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'ixvelio.app.valvotec'

# 1. sources
excluded = set()
with open(os.path.join(root, 'build', 'excluded.txt')) as f:
    for line in f:
        line = line.split('#')[0].strip()
        if line:
            excluded.add(line)
src, dst = os.path.join(root, 'src', 'main', 'java'), os.path.join(target, 'src')
shutil.rmtree(dst, ignore_errors=True)
for d, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(d, name), src)
        if rel in excluded or any(rel.startswith(e.rstrip('/') + '/') for e in excluded if e.endswith('/')):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, name), os.path.join(dst, rel))
stubs = os.path.join(root, 'stubs', 'java')
if os.path.isdir(stubs):
    shutil.copytree(stubs, dst, dirs_exist_ok=True)

# 2. resources and R
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
libs = sorted(os.listdir(aar_res))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
       '-S', os.path.join(root, 'src', 'main', 'res')]
for lib in libs:
    cmd += ['-S', os.path.join(aar_res, lib, 'res')]
cmd += ['-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
subprocess.run(cmd, check=True)

values = {}
with open(os.path.join(target, 'R.txt')) as f:
    for line in f:
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)

done = {PACKAGE}
for lib in libs:
    package = open(os.path.join(aar_res, lib, 'package')).read().strip()
    rtxt = os.path.join(aar_res, lib, 'R.txt')
    if package in done or not os.path.exists(rtxt):
        continue
    done.add(package)
    types = {}
    with open(rtxt) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in values:
                continue
            kind, value = values[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append(
                '    public static %s %s = %s;' % (kind, parts[2], value.replace('{', 'new int[] {') if kind == 'int[]' else value))
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        out += ['  public static final class %s {' % typ] + types[typ] + ['  }']
    out.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')

# 3. Robolectric's view of the built app
config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_custom_package=%s\n' % PACKAGE)
