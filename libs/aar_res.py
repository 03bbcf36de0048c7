# Run by libs/pom.xml on the unpacked AARs: aar_res.py <aars dir> <target dir>
# 1. inlines <macro> values (an aapt2-only tag) at their @macro/ references, for Debian's aapt;
# 2. writes aapt-args.txt (-S per AAR res) and extra-packages.txt (the R packages of the AARs
#    with a non-empty R.txt, colon-joined).
import glob, os, re, sys
aars, target = sys.argv[1:3]
xmls = glob.glob(os.path.join(aars, '*', 'res', '*', '*.xml'))
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in xmls:
    if '/values' in f and '<macro' in open(f).read():
        text = open(f).read()
        macros.update(macro.findall(text))
        open(f, 'w').write(macro.sub('', text))
for f in xmls:
    text = open(f).read()
    if '@macro/' in text:
        open(f, 'w').write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), text))
res, pkgs = [], set()
for d in sorted(glob.glob(os.path.join(aars, '*', ''))):
    if os.path.isdir(d + 'res') and os.listdir(d + 'res'):
        res.append('-S ' + os.path.abspath(d + 'res'))
    if os.path.exists(d + 'R.txt') and os.path.getsize(d + 'R.txt'):
        m = re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml').read())
        if m:
            pkgs.add(m.group(1))
open(os.path.join(target, 'aapt-args.txt'), 'w').write('\n'.join(res) + '\n')
open(os.path.join(target, 'extra-packages.txt'), 'w').write(':'.join(sorted(pkgs)) + '\n')
