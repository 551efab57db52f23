#!/usr/bin/env python3
"""Rewrites build-exclude.txt: every first-commit file that doesn't compile yet, and every file that
copies a class the libraries already hold. Run tools/trial-build.sh OUT first (it makes OUT/gen).

Usage: exclude_fixpoint.py BASEDIR OUT
Starts from all files under src/main/java less the ones with errors in OUT/errors.txt, then
compiles the rest (kotlinc, then javac) again and again, each time dropping the files with errors
and the files that name a dropped class, until all that is left compiles.
"""
import os
import re
import subprocess
import sys
import zipfile

base, out = sys.argv[1], os.path.realpath(sys.argv[2])
os.chdir(base)
SRC = 'src/main/java'
files = sorted(os.path.join(r, n).replace(os.sep, '/') for r, _, ns in os.walk(SRC) for n in ns
               if n.endswith(('.java', '.kt')))
cp = open('target/trial-cp.txt').read().strip() + ':' + os.path.join(out, 'gen/libclasses')
kcp = open('target/trial-kotlinc-cp.txt').read().strip()
LOMBOK = next(e for e in cp.split(':') if '/lombok-' in e)  # the one annotation processor javac runs
r_src = os.path.join(out, 'gen/generated-sources/r')
stub_files = [os.path.join(r, n) for r, _, ns in os.walk('stubs') for n in ns if n.endswith(('.java', '.kt'))]
r_files = [os.path.join(r, n) for r, _, ns in os.walk(r_src) for n in ns if n.endswith('.java')]

PKG_RE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
texts = {f: open(f, encoding='utf-8', errors='replace').read() for f in files}


def fqn(f):
    m = PKG_RE.search(texts[f])
    name = os.path.basename(f).split('.')[0]
    return (m.group(1) + '.' if m else '') + name


# classes the libraries hold: a project file with the same name is a copy, built from the library
lib_classes = set()
for entry in cp.split(':'):
    if entry.endswith('.jar') and os.path.exists(entry):
        with zipfile.ZipFile(entry) as z:
            lib_classes.update(n[:-6].replace('/', '.') for n in z.namelist() if n.endswith('.class'))
    elif os.path.isdir(entry):
        for r, _, ns in os.walk(entry):
            for n in ns:
                if n.endswith('.class'):
                    lib_classes.add(os.path.relpath(os.path.join(r, n[:-6]), entry).replace(os.sep, '.'))
copies = {f for f in files if fqn(f) in lib_classes}
# kept out by hand: copies of library classes whose library isn't built (see README)
HAND = '# Copies of library internals, kept out by hand:'
old = open('build-exclude.txt').read().split('\n') if os.path.exists('build-exclude.txt') else []
hand = set()
if HAND in old:
    for line in old[old.index(HAND) + 1:]:
        if line.startswith('#'):
            break
        if line.strip():
            hand.add(line.strip())
copies |= hand & set(files)


def errors_of(path, rx):
    bad = set()
    if os.path.exists(path):
        for line in open(path, encoding='utf-8', errors='replace'):
            m = rx.match(line)
            if m:
                bad.add(os.path.relpath(os.path.realpath(m.group(1)), base).replace(os.sep, '/'))
    return bad


KT = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):\d+:\d+:? (?:error: )?')
JV = re.compile(r'^(/?[^:\s]+\.java):\d+: error: ')
bad = errors_of(os.path.join(out, 'kotlinc.txt'), KT) | errors_of(os.path.join(out, 'javac.txt'), JV)
keep = set(files) - copies - bad


def close(keep, dropped):
    """Drops, again and again, the kept files that name a dropped class."""
    while dropped:
        names = {fqn(f) for f in dropped}
        simple = {}
        for n in names:
            simple.setdefault(n.rsplit('.', 1)[-1], set()).add(n.rsplit('.', 1)[0] if '.' in n else '')
        newly = set()
        for f in keep:
            t = texts[f]
            pkg = fqn(f).rsplit('.', 1)[0]
            for s, pkgs in simple.items():
                if s in t and re.search(r'\b' + re.escape(s) + r'\b', t):
                    if pkg in pkgs or any(re.search(r'\b' + re.escape(p + '.' + s) + r'\b', t) for p in pkgs):
                        newly.add(f)
                        break
        keep -= newly
        dropped = newly
    return keep


def project_errors(path, rx):
    """The kept files with errors in a compiler's output; stops when stubs/ has any."""
    bad = errors_of(path, rx)
    stubs = sorted(f for f in bad if f.startswith('stubs/'))
    if stubs:
        sys.exit('exclude_fixpoint: stubs/ must compile: ' + ' '.join(stubs))
    return bad & keep


keep = close(keep, (set(files) - keep) - copies)
rnd = 0
while True:
    rnd += 1
    kt = sorted(f for f in keep if f.endswith('.kt'))
    jv = sorted(f for f in keep if f.endswith('.java'))
    kdir, jdir = os.path.join(out, 'fp-kotlin'), os.path.join(out, 'fp-java')
    subprocess.run(['rm', '-rf', kdir, jdir])
    os.makedirs(kdir)
    os.makedirs(jdir)
    with open(os.path.join(out, 'fp-kargs.txt'), 'w') as a:
        a.write('\n'.join(kt + jv + stub_files + r_files))
    ko = os.path.join(out, 'fp-kotlinc.txt')
    with open(ko, 'w') as o:
        subprocess.run(['java', '-Xmx7g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                        '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', kdir,
                        '-Xplugin=' + os.path.join(base, 'target/kotlin-plugins/kotlin-parcelize-compiler.jar'),
                        '@' + os.path.join(out, 'fp-kargs.txt')], stdout=o, stderr=subprocess.STDOUT)
    kbad = project_errors(ko, KT)
    if not kbad:
        with open(os.path.join(out, 'fp-jfiles.txt'), 'w') as a:
            a.write('\n'.join(jv + [f for f in stub_files if f.endswith('.java')] + r_files))
        jo = os.path.join(out, 'fp-javac.txt')
        with open(jo, 'w') as o:
            subprocess.run(['javac', '-J-Xmx7g', '-processorpath', LOMBOK, '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                            '--release', '17', '-implicit:none', '-cp', kdir + ':' + cp, '-d', jdir,
                            '@' + os.path.join(out, 'fp-jfiles.txt')], stdout=o, stderr=subprocess.STDOUT)
        jbad = project_errors(jo, JV)
    else:
        jbad = set()
    print(f'exclude_fixpoint: round {rnd}: {len(keep)} files, {len(kbad)} Kotlin and {len(jbad)} Java files with errors',
          flush=True)
    if not kbad and not jbad:
        log = open(ko).read()
        if 'error' in log:
            print(log[-3000:])
            sys.exit('exclude_fixpoint: kotlinc failed outside the project files (stubs/?)')
        break
    keep -= kbad | jbad
    keep = close(keep, kbad | jbad)

head = ['# Files kept out of the build: tools/prepare-sources.py copies src/main/java less these paths.',
        '# Written by tools/exclude_fixpoint.py (after tools/trial-build.sh): README.md says why.',
        '# Copies of classes that the libraries already hold (the library\'s own class is built):']
lines = (head + sorted(copies - hand) + [HAND] + sorted(hand) + ['# Files that do not compile yet:']
         + sorted(set(files) - keep - copies))
open('build-exclude.txt', 'w').write('\n'.join(lines) + '\n')
print(f'exclude_fixpoint: {len(keep)} of {len(files)} files compile; {len(copies)} copies of library classes')
