#!/usr/bin/env python3
"""Developer tool: recomputes build-excludes.txt, the sources that do not compile yet.

Starts from an empty list (or, with --keep, from the current one), runs `mvn -q compile`,
adds every source file that kotlinc or javac names in an error, and repeats until the build
compiles. Prints what it added.
"""
import re, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
LIST = 'build-excludes.txt'
HEADER = '# Sources kept out of the build because they do not compile yet (paths under src/main/java or stubs/).\n'
pat = re.compile(r'target/compile-src/([^\s:\[\]]+\.(?:java|kt))')
excluded = set()
if '--keep' in sys.argv and os.path.exists(LIST):
    excluded = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
def write():
    open(LIST, 'w').write(HEADER + ''.join(f + '\n' for f in sorted(excluded)))
write()
for round_ in range(40):
    r = subprocess.run(['mvn', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print(f'compiles; {len(excluded)} excluded'); break
    bad = {m for m in pat.findall(out) if m.endswith(('.java', '.kt'))} - excluded
    bad = {b for b in bad if not b.startswith(('com/sysaza/yinyuepai/R.java',)) and '/R.java' not in b}
    if not bad:
        print(out[-4000:]); sys.exit('build fails without naming a source file')
    print(f'round {round_}: +{len(bad)}', flush=True)
    excluded |= bad
    write()
