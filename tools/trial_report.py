#!/usr/bin/env python3
"""Reads the trial build's kotlinc.txt and javac.txt; writes errors.txt, errors-by-file.txt and
summary.txt in OUT and prints the summary. Usage: trial_report.py BASEDIR OUT"""
import collections
import os
import re
import sys

base, out = sys.argv[1], sys.argv[2]
KT = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)')
JV = re.compile(r'^(/?[^:\s]+\.java):(\d+): error: (.*)')
errors = []
for name, rx in (('kotlinc.txt', KT), ('javac.txt', JV)):
    path = os.path.join(out, name)
    if not os.path.exists(path):
        continue
    for line in open(path, encoding='utf-8', errors='replace'):
        m = rx.match(line.rstrip('\n'))
        if m:
            f = os.path.relpath(os.path.join(base, m.group(1)), base)
            errors.append((f, int(m.group(2)), m.groups()[-1], name[:-4]))
        elif name == 'kotlinc.txt' and (line.startswith('e: ') or line.startswith('error: ')):
            errors.append(('(kotlinc)', 0, line[3:].strip(), 'kotlinc'))
per_file = collections.Counter(e[0] for e in errors)
with open(os.path.join(out, 'errors.txt'), 'w', encoding='utf-8') as f:
    for e in sorted(errors):
        f.write(f'{e[0]}:{e[1]}: [{e[3]}] {e[2]}\n')
with open(os.path.join(out, 'errors-by-file.txt'), 'w', encoding='utf-8') as f:
    for path, n in per_file.most_common():
        f.write(f'{n} {path}\n')


def folder(p):
    parts = p.split('/')
    if parts[:3] == ['src', 'main', 'java']:
        parts = parts[3:]
        depth = 4 if parts[:2] == ['com', 'torvirel'] else 2
        return '/'.join(parts[:min(depth, len(parts) - 1)])
    return parts[0]


summary = collections.defaultdict(lambda: [0, 0, 0, 0])
for path, n in per_file.items():
    s = summary[folder(path)]
    i = 0 if path.endswith('.kt') else 2
    s[i] += n
    s[i + 1] += 1
lines = [f'{"folder":50} {"kt errors":>9} {"kt files":>8} {"java errors":>11} {"java files":>10}']
for k in sorted(summary):
    s = summary[k]
    lines.append(f'{k:50} {s[0]:9} {s[1]:8} {s[2]:11} {s[3]:10}')
lines.append(f'total: {len(errors)} errors in {len(per_file)} files')
text = '\n'.join(lines) + '\n'
open(os.path.join(out, 'summary.txt'), 'w', encoding='utf-8').write(text)
print(text, end='')
